// Stand-in for AppLovin's com.applovin.impl.sdk.network.b_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void f(b_2 service, d_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
