// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
