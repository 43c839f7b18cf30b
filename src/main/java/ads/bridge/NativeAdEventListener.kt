/*
 * Reports native ad fills and clicks to AdEventReporter and keeps loaded as the latest state. It
 * is set on load, cleared on load failure or expiry, and left unchanged by clicks.
 */
package ads.bridge

import app.ads.AdEventReporter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import registry.AppStore
import logging.AdLogger

class NativeAdEventListener : MaxNativeAdListener() {

    /**
     * Callers that use the shared instance see one flag, so it reflects whichever native ad
     * reported last.
     */
    var loaded = false

    override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
        AdLogger.log(
            2,
            "SDK-AD",
            " Native onAdLoaded"
        )
        // Revenue is reported as 0.0 here, unlike the banner listener's fill events.
        AdEventReporter.reportAdEvent("adsdk_filled", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, maxAd.placement, "native", 0.0)
        loaded = true
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        AdLogger.log(
            2,
            "SDK-AD",
            " Native onAdLoadFailed  $error"
        )
        loaded = false
    }

    override fun onNativeAdClicked(maxAd: MaxAd) {
        AdEventReporter.reportAdEvent("adsdk_click", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, maxAd.placement, "native")
    }

    override fun onNativeAdExpired(maxAd: MaxAd) {
        loaded = false
    }

    companion object {
        val lock = AppStore()
        val instance: NativeAdEventListener by lazy { NativeAdEventListener() }

    }
}
