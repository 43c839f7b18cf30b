// Stand-in for Google Mobile Ads / AdMob (com.google.android.gms:play-services-ads): no network,
// no real ads; a load reports its outcome through this callback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
