/*
 * Configures an Android ImageDecoder once the image header has been read, applying Glide decode
 * options captured when the listener is built. The constructor reads the decode format, downsample
 * strategy, hardware flag and preferred color space from Options. onHeaderDecoded then picks the
 * allocator, memory policy, target size and target color space for that decode, and installs a
 * NoPartialImageListener for partial-image reports.
 */
package app.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import app.decode.NoPartialImageListener;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecodeFormat decodeFormat;
    public final PreferredColorSpace colorSpace;
    public final boolean allowHardware;
    public final DownsampleStrategy scaleStrategy;
    public final HardwareConfigState sizeStrategy;
    public final int requestedWidth;
    public final int requestedHeight;

    public HeaderDecodedListener(int width, int height, Options options) {
        HardwareConfigState state = HardwareConfigState.getInstance();
        this.sizeStrategy = state;
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        this.scaleStrategy = options.get(DownsampleStrategy.OPTION);
        Option<Boolean> option = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing option counts as false, so hardware bitmaps are considered only when the flag
        // is explicitly true.
        this.allowHardware = options.get(option) != null && ((Boolean) options.get(option)).booleanValue();
        this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Hardware allocation is used only when HardwareConfigState permits it for the requested
        // size; otherwise the pixels go to ordinary memory.
        if (this.sizeStrategy.isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        // Only PREFER_RGB_565 lowers the memory policy; every other format keeps the decoder's
        // default.
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        decoder.setOnPartialImageListener(new NoPartialImageListener());
        Size size = info.getSize();
        // Integer.MIN_VALUE means the original dimension is requested
        int width = this.requestedWidth;
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The strategy maps source size to requested size; for example, a 4000x3000 source with a
        // factor of 0.25 rounds to a 1000x750 target.
        float scaleFactor = this.scaleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scaleFactor);
        int targetHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(targetWidth, targetHeight);
        PreferredColorSpace colorSpace = this.colorSpace;
        // Without a preferred color space the decoder's own color choice is kept.
        if (colorSpace == null) {
            return;
        }
        // From API 28, Display P3 is chosen only when it was requested and the source reports a
        // wide-gamut color space; any other case, including a source with no color space, gets
        // sRGB. API 26 and 27 always get sRGB, and older versions set nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            decoder.setTargetColorSpace(ColorSpace.get(colorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (Build.VERSION.SDK_INT >= 26) {
            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
