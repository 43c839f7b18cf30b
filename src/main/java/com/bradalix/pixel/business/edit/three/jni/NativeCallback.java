/*
 * Callbacks the native layer invokes on an implementation passed through
 * NativeInterface.setCallback, plus the flag values those calls carry.
 */
package com.bradalix.pixel.business.edit.three.jni;

import androidx.annotation.Keep;

@Keep
public interface NativeCallback {
    /**
     * Two flag groups share numbers: 1 is both LONG_TOUCH_START and THING_BOMB, and 2 is both
     * LONG_TOUCH_END and THING_BUCKET, so a value means something only within the group it is read
     * as.
     */
    public static final int NATIVE_CB_FLAG_ANIM_END = 100;
    public static final int NATIVE_CB_FLAG_LONG_TOUCH_END = 2;
    public static final int NATIVE_CB_FLAG_LONG_TOUCH_START = 1;
    public static final int NATIVE_CB_FLAG_PAN_START = 3;
    public static final int NATIVE_CB_FLAG_ROTATE_START = 4;
    public static final int NATIVE_CB_FLAG_THING_BOMB = 1;
    public static final int NATIVE_CB_FLAG_THING_BUCKET = 2;
    public static final int NATIVE_CB_FLAG_THING_NONE = 3;

    @Keep
    boolean ensureThingsEnable(int thing);

    @Keep
    void onAnimStateChanged(int state);

    @Keep
    void onColorFilled(int colorIndex);

    @Keep
    void onColorWrongClick(int colorIndex);

    @Keep
    void onFirstTouchAutoScaleFired();

    @Keep
    void onThingsUsed(int thing);

    @Keep
    void onTouchStateChanged(int state);
}
