/*
 * Holds an AppLovin MAX or AdMob banner view.
 */
package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

class BidderBannerAd constructor(var maxBannerAd: MaxAdView? = null,var admobBannerView:AdView?=null):BidderAd() {
    /**
     * Clears the listener and extras, but leaves both banner views set.
     */
    fun release() {
        adListener=null
        extraData.clear()
    }
}
