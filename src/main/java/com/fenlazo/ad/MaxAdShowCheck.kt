/*
 * Shows a ready MAX interstitial or reward ad for this placement and reports whether it did. Other
 * channels and types, native included, return false without showing anything. Readiness is checked
 * first, with isSplash passed through, and an ad that is not ready returns false before any
 * listener is touched.
 */
package com.fenlazo.ad

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import logging.AdLogger
import ads.bridge.InterstitialAdManager
import ads.bridge.RewardAdManager

class MaxAdShowCheck(
    private val placement: String,
    private val newAdListener: AdListener2?
) : (String, String, String, Boolean) -> Boolean {
    override operator fun invoke(channel: String, type: String, adUnitId: String, isSplash: Boolean): Boolean {
        var isShow = false
        if (channel == "Max") {

            when (type) {
                "interstitial" -> {
                    val ready = InterstitialAdManager.instance.isAdReady(
                        adUnitId,
                        placement,
                        isSplash
                    )
                    if (!ready) {
                        return false
                    }
                    // The listener is swapped onto the stored ad before showAd, so that ad holds
                    // newAdListener when showing starts. A null newAdListener leaves the old
                    // listener in place.
                    newAdListener?.let {
                        InterstitialAdManager.instance.ads[adUnitId]?.adListener = newAdListener
                    }
                    // The unit registered as containerAdUnitId uses the overload with an explicit
                    // null container and lifecycle; every other unit uses the placement-only
                    // overload.
                    if (InterstitialAdManager.instance.containerAdUnitId == adUnitId) {
                        InterstitialAdManager.instance.ads[adUnitId]?.maxInterstitialAd?.showAd(
                            placement,
                            null as ViewGroup?,
                            null as Lifecycle?
                        )
                    } else {
                        InterstitialAdManager.instance.ads[adUnitId]?.maxInterstitialAd?.showAd(
                            placement
                        )
                    }
                    // This is set once readiness has passed and the show call has been made
                    // through the ?. chain. The result does not depend on anything showAd returns.
                    isShow = true
                }

                "reward" -> {
                    val ready = RewardAdManager.instance.isRewardReady(
                        adUnitId,
                        placement,
                        isSplash
                    )
                    if (!ready) {
                        return false
                    }
                    newAdListener?.let {
                        (RewardAdManager.instance.adMap[adUnitId])?.adListener = newAdListener
                    }
                    (RewardAdManager.instance.adMap[adUnitId])?.maxRewardAd?.showAd(placement)
                    isShow = true
                }
            }
            if (isShow) {
                AdLogger.log(
                    2,
                    "SDK-AD",
                    "MAX 广告类型为【$type】,"
                            + "placement = $placement"
                            + " id = 【$adUnitId】的广告show成功"
                )
            }
        }
        return isShow
    }
}
