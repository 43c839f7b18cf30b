// Stand-in for AppLovin's com.applovin.impl.sdk.ad.AppLovinAdImpl (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.applovin.impl.sdk.ad;

public class AppLovinAdImpl {
    public static Object b(String key, String value, com.applovin.impl.ql ad) {
        return null;
    }
}
