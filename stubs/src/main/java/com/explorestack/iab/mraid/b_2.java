// Stand-in for Explorestack IAB (its MRAID and VAST code)'s com.explorestack.iab.mraid.b_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.explorestack.iab.mraid;

public class b_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
