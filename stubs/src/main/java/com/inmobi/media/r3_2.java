// Stand-in for InMobi's com.inmobi.media.r3_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class r3_2 {
    public static boolean b(com.inmobi.media.r3_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean d(com.inmobi.media.r3_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean c(com.inmobi.media.r3_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean a(com.inmobi.media.r3_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
