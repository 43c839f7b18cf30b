// Stand-in for Explorestack IAB (its MRAID and VAST code)'s com.explorestack.iab.mraid.r_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.explorestack.iab.mraid;

public class r_2 {
    public static class Progress {
        public void i(float percent, int elapsedSeconds, int totalSeconds) {
        }

        public void h() {
        }
    }

    public static class State {
        public final java.util.concurrent.atomic.AtomicBoolean k = new java.util.concurrent.atomic.AtomicBoolean(false);
    }

    public static class MraidView {
        public Progress H;
        public final State k = new State();
        public boolean z;
        public float v;

        public void p() {
        }
    }

    public final MraidView b = new MraidView();
}
