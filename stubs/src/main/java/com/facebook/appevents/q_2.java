// Stand-in for Facebook (its feature-check callback, under the holder name the project calls)'s com.facebook.appevents.q_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.appevents;

public class q_2 implements com.facebook.internal.B_2.Callback {
    private final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(boolean enabled) {
    }
}
