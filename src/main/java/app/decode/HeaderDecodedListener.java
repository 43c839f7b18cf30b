package app.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import i1.b_2;
import i1.o_2;
import i1.q_2;

import app.decode.a_2;

import r1.p_2;
import r1.s_2;
import r1.y_2;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final b_2 decodeFormat;
    public final q_2 colorSpace;
    public final boolean allowHardware;
    public final p_2 scaleStrategy;
    public final y_2 sizeStrategy;
    public final int requestedWidth;
    public final int requestedHeight;

    public HeaderDecodedListener(int width, int height, i1.p_2 options) {
        y_2 state = y_2.a();
        this.sizeStrategy = state;
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.decodeFormat = (b_2) options.c(s_2.f);
        this.scaleStrategy = (p_2) options.c(p_2.f);
        o_2 option = s_2.i;
        // A missing flag counts as false instead of failing on unboxing.
        this.allowHardware = options.c(option) != null && ((Boolean) options.c(option)).booleanValue();
        this.colorSpace = (q_2) options.c(s_2.g);
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (this.sizeStrategy.b(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            com.google.android.gms.internal.consent_sdk.a_2.n(decoder);
        } else {
            com.google.android.gms.internal.consent_sdk.a_2.y(decoder);
        }
        if (this.decodeFormat == b_2.PREFER_RGB_565) {
            com.google.android.gms.internal.consent_sdk.a_2.B(decoder);
        }
        decoder.setOnPartialImageListener(new a_2());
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
        // The scale is computed against the source size. For example, a 2000x1000 image with
        // factor 0.5 gets a 1000x500 target after rounding.
        float scaleFactor = this.scaleStrategy.b(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scaleFactor);
        int targetHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(targetWidth, targetHeight);
        q_2 colorSpace = this.colorSpace;
        // Without a requested color space, the decoder keeps its default and the color steps are
        // skipped.
        if (colorSpace == null) {
            return;
        }
        // From API 28, Display P3 is used only when it was requested and the source reports a
        // wide-gamut color space. Everything else gets sRGB.
        if (Build.VERSION.SDK_INT >= 28) {
            decoder.setTargetColorSpace(ColorSpace.get(colorSpace == q_2.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (Build.VERSION.SDK_INT >= 26) {
            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
