// Stand-in for InMobi's com.inmobi.ads.rendering.InMobiAdActivity (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.ads.rendering;

public class InMobiAdActivity extends android.app.Activity {
    public static void a(com.inmobi.ads.rendering.InMobiAdActivity p0) {
    }

    public static boolean a(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean b(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean c(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    public static boolean d(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
