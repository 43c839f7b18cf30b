// Stand-in for InMobi's com.inmobi.media.n8 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class n8 {
    public static void b(java.lang.ref.WeakReference p0) {
    }

    public static void a(java.lang.ref.WeakReference p0) {
    }

    public static void a(n8 p0, v8 p1, android.view.ViewGroup p2) {
    }

    public static void a(n8 p0, b8 p1, android.view.View p2) {
    }
}
