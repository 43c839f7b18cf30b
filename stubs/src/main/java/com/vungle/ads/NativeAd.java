// Stand-in for Vungle's com.vungle.ads.NativeAd (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.vungle.ads;

public class NativeAd {
    public static void d(NativeAd ad, android.view.View view) {
    }
}
