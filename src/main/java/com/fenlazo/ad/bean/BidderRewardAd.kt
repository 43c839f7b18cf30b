/*
 * Holds a rewarded ad from AppLovin MAX or AdMob, both nullable.
 */
package com.fenlazo.ad.bean

import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.rewarded.RewardedAd

class BidderRewardAd constructor(var maxRewardAd:MaxRewardedAd?=null, var admobRewardAd:RewardedAd?=null):BidderAd() {
}
