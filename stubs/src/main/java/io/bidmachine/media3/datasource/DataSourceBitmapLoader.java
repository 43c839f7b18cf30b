// Stand-in for BidMachine's media3 io.bidmachine.media3.datasource.DataSourceBitmapLoader (the SDK is not served), under the name the project calls: only
// the members the project's files call. Bytes are decoded with the platform's BitmapFactory; with
// no data source rebuilt, a uri gives no bitmap.
package io.bidmachine.media3.datasource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class DataSourceBitmapLoader {
    /** Decodes the bytes. */
    public static Bitmap c(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Loads the bitmap at the uri: no data source is rebuilt, so there is none. */
    public static Bitmap b(DataSourceBitmapLoader loader, Uri uri) {
        return null;
    }
}
