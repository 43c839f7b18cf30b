/*
 * Static JNI entry points into native code. loadObj takes the asset paths and returns a long
 * handle. Most other calls take that handle as their first argument, and unloadObj is the last
 * call made with it. setCallback registers a NativeCallback on a handle so the native side can
 * report events back. Data leaves native code by being written into caller-supplied arrays, a
 * Bitmap or a file.
 */
package com.bradalix.pixel.business.edit.three.jni;

import android.graphics.Bitmap;

public abstract class NativeInterface {
    public static native void deactiveObj(long handle);

    public static native void debugFillAll(long handle);

    public static native long loadObj(String modelPath, String texturePath, String colorPath, String savePath, String configPath, String cachePath, String extraPath);

    /**
     * Animates toward the given transform over durationMs, starting after delayMs.
     */
    public static native void nAnimToTransformStat(long handle, float[] transform, long durationMs, long delayMs);

    public static native void nAnimateToOrigin(long handle);

    public static native void nCancelTransformAnim(long handle);

    public static native int nGetColorBeanCount(long handle);

    /**
     * Fills the caller's two arrays in parallel, index by index, and returns an int count.
     */
    public static native int nGetColorBeans(long handle, int[] colors, int[] counts);

    @Deprecated
    public static native int nLocateToHintPosition(long handle, int colorIndex);

    /**
     * Draws the current native state into the caller's Bitmap.
     */
    public static native void nRenderBitmap(long handle, Bitmap bitmap);

    public static native int nScheduleSelectColorByIndex(long handle, int index);

    /**
     * The colour is passed as four separate float channels in red, green, blue, alpha order.
     */
    public static native void nSetBackgroundColor(long handle, float red, float green, float blue, float alpha);

    public static native void nSetForceHandleNextClickToScale(long handle, boolean force);

    public static native void nSetOnlyViewMode(long handle, boolean onlyView);

    public static native void nSetPaddingBottom(long handle, int paddingBottom);

    public static native void nSetThingMode(long handle, int mode);

    public static native void nSetTransformStat(long handle, float[] transform);

    /**
     * Writes save state to the given path and returns an int result.
     */
    public static native int nWriteSaveStateToFile(long handle, String path);

    /**
     * Unlike the other calls, the path comes first and the existing handle second; it returns a
     * new long value, as loadObj does.
     */
    public static native long reactiveObj(String path, long handle);

    public static native void setCallback(long handle, NativeCallback callback);

    public static native void unloadObj(long handle);
}
