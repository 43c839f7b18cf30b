// Stand-in for AppLovin's com.applovin.impl.sdk.ad.b_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object M(androidx.arch.core.util.Function<?, ?> function, com.applovin.impl.ql ad) {
        return null;
    }
}
