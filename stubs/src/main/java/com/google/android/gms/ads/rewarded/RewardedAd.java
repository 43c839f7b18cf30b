// Stand-in for Google Mobile Ads / AdMob (com.google.android.gms:play-services-ads): no network,
// no real ads; a banner reports loaded, impression and its (zero) paid value on the main looper.
package com.google.android.gms.ads.rewarded;

/** Held as a field type only by the app's ad beans. */
public abstract class RewardedAd {
}
