// Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAd (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
