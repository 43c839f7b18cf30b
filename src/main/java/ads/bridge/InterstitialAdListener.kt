/*
 * Handles MAX events for one interstitial owned by an InterstitialAdManager, reports them to
 * AdEventReporter and drives the manager's reload cycle. Load and display failures go to
 * scheduleRetry, a successful load resets that unit's retry count, and hiding the ad requests the
 * next one at once. Displayed, failed and clicked events report the placement with the
 * rewarded-to-interstitial prefix removed, and a null placement as an empty string.
 */
package ads.bridge

import app.ads.AdEventReporter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import logging.AdLogger

class InterstitialAdListener(
    private val interstitialAdManager: InterstitialAdManager,
    private val maxInterstitialAd: MaxInterstitialAd
) :
    MaxAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {
        AdLogger.log(
            2,
            "SDK-AD",
            " Interstitial onAdLoaded"
        )
        AdEventReporter.reportAdEvent("adsdk_filled", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, maxAd.placement, "interstitial", 0.0)
        val unitId = maxAd.adUnitId
        if (unitId.isNullOrBlank()) return

        // Resetting to 0 makes the next failure wait 2 seconds again instead of going on with the
        // longer back-off. Units not in the map are left out.
        if (interstitialAdManager.retryCounts.containsKey(maxAd.adUnitId)) {
            interstitialAdManager.retryCounts[maxAd.adUnitId] = 0
        }

    }

    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        AdLogger.log(
            2,
            "SDK-AD",
            " Interstitial onAdLoadFailed  $error"
        )

        InterstitialAdManager.scheduleRetry(interstitialAdManager, unitId)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        AdEventReporter.reportAdEvent("adsdk_displayed", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, InterstitialAdManager.stripRewardedPrefix(maxAd.placement ?: ""), "interstitial", maxAd.revenue)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {

        InterstitialAdManager.scheduleRetry(interstitialAdManager, maxAd.adUnitId)
        AdEventReporter.reportAdEvent(
            "adsdk_displayed_failure",
            maxAd.adUnitId,
            maxAd.networkPlacement,
            maxAd.networkName,
            InterstitialAdManager.stripRewardedPrefix(maxAd.placement ?: ""),
            "interstitial",
            displayFailedReason = error.toString()
        )
    }

    override fun onAdClicked(maxAd: MaxAd) {
        AdEventReporter.reportAdEvent("adsdk_click", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, InterstitialAdManager.stripRewardedPrefix(maxAd.placement ?: ""), "interstitial")
    }

    override fun onAdHidden(maxAd: MaxAd) {
        interstitialAdManager.ads[maxAd.adUnitId]?.adListener?.close(maxAd.placement ?: "")

        // The same MaxInterstitialAd is reloaded right after closing, so that isAdReady can be
        // true for the next show.
        InterstitialAdManager.requestLoad(maxInterstitialAd)

    }


}
