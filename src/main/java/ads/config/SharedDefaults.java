/*
 * Holds one fixed default ImageDecoder2 and a mutable override that starts null.
 */
package ads.config;

import app.dispatch.ImageDecoder2;

public abstract class SharedDefaults {
    public static final ImageDecoder2 defaultConfig = new ImageDecoder2(null, 10, null, null);
    public static ImageDecoder2 overrideConfig;
}
