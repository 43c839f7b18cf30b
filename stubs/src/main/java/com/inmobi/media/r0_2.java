// Stand-in for InMobi's com.inmobi.media.r0_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class r0_2 {
    public static void b(com.inmobi.media.f8.a_2 p0, android.view.View p1, android.animation.ValueAnimator p2) {
    }

    public static void a(com.inmobi.media.f8.a_2 p0, android.view.View p1, android.animation.ValueAnimator p2) {
    }
}
