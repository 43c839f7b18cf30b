// Stand-in for Google Mobile Ads / AdMob (com.google.android.gms:play-services-ads): no network,
// no real ads; a banner reports loaded, impression and its (zero) paid value on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Held as a field type by the app's ad beans; a load reports no fill on the main looper. show takes
 * the reward listener as the SCAR adapter passes it (its own holder class).
 */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void show(Activity activity, Object onUserEarnedRewardListener);
}
