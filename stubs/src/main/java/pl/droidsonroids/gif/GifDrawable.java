// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native GIF decoder is
// built for Android only and can't load under Robolectric. It decodes the file's frames in Java with
// Glide's GIF decoder (com.bumptech.glide.gifdecoder), draws the current frame, animates through
// the frames with their own delays, and seeks by time. It holds only the members the project calls.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GifDrawable extends Drawable implements Animatable, Runnable {

    private final StandardGifDecoder decoder;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private Bitmap currentFrame;
    private boolean running;

    public GifDrawable(String filePath) throws IOException {
        byte[] data = readAll(filePath);
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Not a readable GIF: " + filePath);
        }
        decoder = new StandardGifDecoder(new FrameBitmapProvider(), header, ByteBuffer.wrap(data));
        width = header.getWidth();
        height = header.getHeight();
        decodeNext();
    }

    private static byte[] readAll(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void decodeNext() {
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        if (frame != null) {
            currentFrame = frame;
        }
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    /** The display time of the frame at index, in milliseconds. */
    public int getFrameDuration(int index) {
        return decoder.getDelay(index);
    }

    /** A copy of the frame shown now. */
    public Bitmap getCurrentFrame() {
        return currentFrame.copy(currentFrame.getConfig(), false);
    }

    /** Shows the frame that is on screen at position milliseconds from the start. */
    public void seekTo(int position) {
        int count = decoder.getFrameCount();
        int index = 0;
        int time = 0;
        while (index < count - 1 && time + decoder.getDelay(index) <= position) {
            time += decoder.getDelay(index);
            index++;
        }
        // Frames build on the ones before them, so decoding runs forward from the first frame when
        // the target lies behind the current one.
        if (index < decoder.getCurrentFrameIndex()) {
            decoder.resetFrameIndex();
        }
        while (decoder.getCurrentFrameIndex() < index) {
            decodeNext();
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getDelay(decoder.getCurrentFrameIndex()));
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Moves to the next frame, back to the first after the last, while the animation runs. */
    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (decoder.getCurrentFrameIndex() >= decoder.getFrameCount() - 1) {
            decoder.resetFrameIndex();
        }
        decodeNext();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getDelay(decoder.getCurrentFrameIndex()));
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentFrame != null) {
            canvas.drawBitmap(currentFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public boolean isFilterBitmap() {
        return paint.isFilterBitmap();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /** Frame bitmaps for the decoder: new ones, left to the garbage collector once replaced. */
    private static final class FrameBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
