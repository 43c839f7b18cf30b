// Stand-in for Unity Ads (its SCAR adapter)'s com.unity3d.scar.adapter.common.h_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.unity3d.scar.adapter.common;

public class h_2 {
    public static class Adapter {
        public void a(android.app.Activity activity) {
        }
    }

    public final Adapter c = new Adapter();
}
