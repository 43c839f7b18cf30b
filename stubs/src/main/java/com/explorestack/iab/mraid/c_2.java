// Stand-in for Explorestack IAB (its MRAID and VAST code)'s com.explorestack.iab.mraid.c_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.explorestack.iab.mraid;

public class c_2 {
    public static class Controller extends android.os.Handler {
        public final java.util.concurrent.atomic.AtomicBoolean k = new java.util.concurrent.atomic.AtomicBoolean(false);
        public Runnable t;

        public Controller() {
            super(android.os.Looper.getMainLooper());
        }
    }

    public static class Bridge {
        public void g(String script) {
        }
    }

    public final Controller h = new Controller();
    public final Bridge g = new Bridge();
}
