package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Holds a MAX or an AdMob interstitial; both nullable, so callers must check each.
 */
class BidderInterstitialAd constructor( var maxInterstitialAd:MaxInterstitialAd?=null,var admobInterstitialAd:InterstitialAd?=null): BidderAd(

) {
    /** Set when the ad is given up on; a pending retry then does not reload it. */
    var isTimeout = false
}
