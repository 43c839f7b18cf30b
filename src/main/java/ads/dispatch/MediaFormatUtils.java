/*
 * Static readers of MediaFormat keys that return a fallback value when the key is absent, so
 * callers get a sentinel instead of an exception, plus a MediaSession constructor wrapper. The
 * default-taking getters and that constructor need API level 29. A key present with another value
 * type can still throw.
 */
package ads.dispatch;

import android.content.Context;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;

public abstract class MediaFormatUtils {
    public static float getFrameRate(MediaFormat mediaFormat) {
        // Here and in the size, rate, count and bitrate readers, -1 marks an absent value; callers
        // must test for it before using the number.
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        // Absent rotation reads as 0 degrees, meaning no rotation, rather than -1.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // Defaults to 1.0, square pixels, when the format carries no ratio.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        // Encoder delay and padding both default to 0, so an absent value trims nothing.
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    /**
     * Absent keys give 0, so a stored 0 cannot be told apart from a missing key.
     */
    public static int getIntegerOrZero(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE, not -1 or 0, is the absent marker for this key; callers compare against
        // it.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle bundle) {
        // The Bundle goes to the three-argument MediaSession constructor as session info.
        return new MediaSession(context, tag, bundle);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }
}
