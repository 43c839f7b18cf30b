package app.decode;

import android.graphics.ImageDecoder;

/**
 * The partial-image listener of HeaderDecodedListener: a partly decoded image is never kept, so
 * every decode error ends the decode.
 */
public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
