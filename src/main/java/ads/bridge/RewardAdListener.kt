/*
 * Reacts to AppLovin MAX rewarded-ad callbacks for ads that RewardAdManager creates, and reports
 * each event through AdEventReporter. It reads and updates the adMap and retryCounts of the
 * manager passed in. Load and display failures go to RewardAdManager.scheduleRetry, and a
 * successful load resets that unit's retry count. Hiding the ad notifies the app's listener and
 * starts the next load, and rewards go to the AdListener2 stored for the ad unit along with its
 * extra data.
 */
package ads.bridge

import app.ads.AdEventReporter
import logging.AdLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

class RewardAdListener(
    private val amazonRewardAdManager: RewardAdManager,
    private val maxRewardedAd: MaxRewardedAd
) : MaxRewardedAdListener {

    override fun onAdClicked(maxAd: MaxAd) {
        AdEventReporter.reportAdEvent(
            eventName = "adsdk_click",
            placementId = maxAd.adUnitId,
            unitId = maxAd.networkPlacement,
            channel = maxAd.networkName,
            placementName = maxAd.placement,
            format = "reward",
            revenue = 0.0
        )
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        AdEventReporter.reportAdEvent(
            eventName = "adsdk_displayed_failure",
            placementId = maxAd.adUnitId,
            unitId = maxAd.networkPlacement,
            channel = maxAd.networkName,
            placementName = maxAd.placement,
            format = "reward",
            displayFailedReason = maxError.toString()
        )
        // A failed show also leads to a delayed reload, so the unit's retry count keeps growing
        // with each failure until a load succeeds.
        RewardAdManager.scheduleRetry(amazonRewardAdManager, maxAd.adUnitId)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        AdEventReporter.reportAdEvent(
            eventName = "adsdk_displayed",
            placementId = maxAd.adUnitId,
            unitId = maxAd.networkPlacement,
            channel = maxAd.networkName,
            placementName = maxAd.placement,
            format = "reward",
            revenue = 0.0
        )
    }

    override fun onAdHidden(maxAd: MaxAd) {
        // The app's listener is found by ad unit id; if the unit has no map entry, the close
        // notice is skipped but the reload below still runs.
        amazonRewardAdManager.adMap[maxAd.adUnitId]?.adListener?.close(maxAd.placement ?: "")
        RewardAdManager.loadRewardAd(rewardedAd = maxRewardedAd)
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        AdLogger.log(2, "SDK-AD", "Reward onAdLoadFailed  $maxError")
        RewardAdManager.scheduleRetry(amazonRewardAdManager, adUnitId)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        AdLogger.log(2, "SDK-AD", "Reward onAdLoaded")
        AdEventReporter.reportAdEvent(
            eventName = "adsdk_filled",
            placementId = maxAd.adUnitId,
            unitId = maxAd.networkPlacement,
            channel = maxAd.networkName,
            placementName = maxAd.placement,
            format = "reward",
            revenue = 0.0
        )
        val adId = maxAd.adUnitId

        if (!adId.isNullOrBlank()) {
            // Only counters that already exist are reset, so the next failure backs off from 2
            // seconds again.
            if (amazonRewardAdManager.retryCounts.containsKey(maxAd.adUnitId)) {
                amazonRewardAdManager.retryCounts[maxAd.adUnitId] = 0
            }
        }
    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) = Unit

    override fun onRewardedVideoStarted(maxAd: MaxAd) = Unit

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        AdLogger.log(2, "SDK-AD", "onUserRewarded")
        val rewardedData = amazonRewardAdManager.adMap[maxAd.adUnitId]
        // The reward flag is always true here, and extraData is the map copied in when the ad was
        // first requested.
        rewardedData?.adListener?.reward(maxAd.placement, true, amazonRewardAdManager.adMap[maxAd.adUnitId]?.extraData)
    }
}
