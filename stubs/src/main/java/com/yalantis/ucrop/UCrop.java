// Stand-in for uCrop (com.yalantis.ucrop, the crop screen PictureSelector hands images to), which
// Maven Central does not serve. Instead of opening a crop screen it crops at once: the largest
// centred area of the requested aspect ratio, scaled down to the maximum result size, written to the
// destination, and handed back to the fragment as uCrop's result. It holds only the members the
// project calls; the options for the look of the crop screen are kept but have nothing to style.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops an image in one synchronous call: start decodes the source, cuts the largest centred area
 * of the requested aspect ratio, shrinks it to fit the maximum result size, writes it as JPEG to
 * the destination and passes the outcome to the fragment.
 */
public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the paths of every picked image; this crop works on source alone. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try {
            crop(context, result);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        // The fragment gets its result inside start, before start returns, unlike uCrop, which
        // launches its crop activity through the fragment's startActivityForResult and delivers
        // the result only after that screen closes.
        fragment.onActivityResult(requestCode, resultCode, result);
    }

    private void crop(Context context, Intent result) throws Exception {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Can't decode " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (w > h * ratio) {
                cw = Math.round(h * ratio);
            } else {
                ch = Math.round(w / ratio);
            }
        }
        int x = (w - cw) / 2;
        int y = (h - ch) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cw, ch);
        float scale = 1f;
        if (options.maxWidth > 0 && options.maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) options.maxWidth / cw, (float) options.maxHeight / ch));
        }
        int ow = Math.max(1, Math.round(cw * scale));
        int oh = Math.max(1, Math.round(ch * scale));
        Bitmap output = scale < 1f ? Bitmap.createScaledBitmap(cropped, ow, oh, true) : cropped;
        try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        result.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cw / ch)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, output.getWidth())
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, output.getHeight())
                .putExtra(EXTRA_OUTPUT_OFFSET_X, x)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
    }

    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        int maxWidth;
        int maxHeight;
        boolean showCropFrame = true;
        boolean showCropGrid = true;
        boolean cropDragSmoothToCenter;
        float maxScaleMultiplier;
        int statusBarColor;
        int toolbarColor;
        int toolbarWidgetColor;
        boolean hideBottomControls;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            cropDragSmoothToCenter = smooth;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            maxScaleMultiplier = multiplier;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }
    }
}
