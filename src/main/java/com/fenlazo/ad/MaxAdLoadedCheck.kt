/*
 * Answers whether a MAX ad of the given type and unit is ready for this placement, logging when it
 * is; any other channel or type yields false.
 */
package com.fenlazo.ad

import logging.AdLogger
import ads.bridge.InterstitialAdManager
import ads.bridge.NativeAdEventListener
import ads.bridge.RewardAdManager

class MaxAdLoadedCheck(private val placement: String) : (String, String, String, Boolean) -> Boolean {
    override operator fun invoke(channel: String, type: String, adUnitId: String, isSplash: Boolean): Boolean {
        var isAdReady = false
        if (channel == "Max") {
            when (type) {
                "interstitial" -> {
                    // isSplash is not forwarded: interstitial and reward readiness are always
                    // checked with false.
                    isAdReady = InterstitialAdManager.instance.isAdReady(
                        adUnitId,
                        placement,
                        false
                    )
                }

                "reward" -> {
                    isAdReady = RewardAdManager.instance.isRewardReady(adUnitId, placement, false)
                }

                "native" -> {
                    // Native readiness is one shared flag, so adUnitId does not affect the answer.
                    isAdReady = NativeAdEventListener.instance.loaded
                }
            }
            if (isAdReady) {
                AdLogger.log(
                    2,
                    "SDK-AD", "MAX 广告类型为【$type】, id = 【$adUnitId】的广告load成功"
                )
            }
        }
        return isAdReady
    }
}
