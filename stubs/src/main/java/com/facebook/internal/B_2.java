// Stand-in for Facebook's com.facebook.internal.B_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.internal;

public class B_2 {
    public interface Callback {
        void a(boolean enabled);
    }

    /** Tells the callback whether the feature is on: every feature is off here. */
    public static void a(Callback callback, y_2 feature) {
        callback.a(false);
    }
}
