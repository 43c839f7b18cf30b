// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.mediation.nativeAds;

/** Held as a field type only; nothing in the project loads native ads. */
public class MaxNativeAdLoader {
    private final String adUnitId;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
