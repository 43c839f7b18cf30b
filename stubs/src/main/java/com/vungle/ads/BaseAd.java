// Stand-in for Vungle's com.vungle.ads.BaseAd (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.vungle.ads;

public class BaseAd {
    public static void b(com.vungle.ads.BaseAd p0) {
    }
}
