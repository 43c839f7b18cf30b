/*
 * Relays MAX ad view callbacks for one ad unit to AdEventReporter, choosing by type. With 0,
 * events are tagged "banner", and the listener also logs and passes each load on to the banner
 * object. With any other value, events are tagged "mrec". Every reported event carries the
 * constructor's unitId as its fifth field, beside the MAX ad's own unit id, network placement and
 * network name. Load failures are only logged, and display failures only reported, when type is 0.
 */
package ads.bridge

import androidx.lifecycle.LifecycleEventObserver
import app.ads.AdEventReporter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.fenlazo.ad.applovin.ApplovinBannerAd
import logging.AdLogger

/**
 * With type 0, mBannerAd must be a non-null ApplovinBannerAd, because onAdLoaded casts it to that
 * type and the cast throws otherwise.
 */
class BannerAdEventListener(
    private val mBannerAd: LifecycleEventObserver?,
    private val unitId: String,
    private val type: Int
) : MaxAdViewAdListener {

    override fun onAdLoaded(maxAd: MaxAd) {
        when (type) {
            0 -> {
                // The banner's adListener gets the MAX placement. When adListener is null that
                // call is skipped, but the filled event is still reported.
                AdLogger.log(2, "SDK-AD", "loaded ${maxAd.networkName}  ad.networkPlacement=${maxAd.networkPlacement} ${maxAd.dspName}")
                (mBannerAd as ApplovinBannerAd).adListener?.loadAd(maxAd.placement)
                AdEventReporter.reportAdEvent("adsdk_filled", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, unitId, "banner", maxAd.revenue)
            }
            else -> {
                AdEventReporter.reportAdEvent("adsdk_filled", maxAd.adUnitId, maxAd.networkPlacement, maxAd.networkName, unitId, "mrec", maxAd.revenue)
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        when (type) {
            0 -> {
                AdLogger.log(2, "SDK-AD", "error = $error")
            }
            else -> {}
        }
    }

    override fun onAdCollapsed(ad: MaxAd) {
        when (type) {
            0 -> {
            }
            else -> {}
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        when (type) {
            0 -> {
                // No revenue is passed here; the MaxError text goes in as the failure reason
                // instead.
                AdEventReporter.reportAdEvent("adsdk_displayed_failure", ad.adUnitId, ad.networkPlacement, ad.networkName, unitId, "banner", displayFailedReason = error.toString())
            }
            else -> {}
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        when (type) {
            0 -> {
                AdEventReporter.reportAdEvent("adsdk_displayed", ad.adUnitId, ad.networkPlacement, ad.networkName, unitId, "banner", ad.revenue)
            }
            else -> {
                AdEventReporter.reportAdEvent("adsdk_displayed", ad.adUnitId, ad.networkPlacement, ad.networkName, unitId, "mrec", ad.revenue)
            }
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        when (type) {
            0 -> {
                AdLogger.log(2, "SDK-AD", "onAdClicked}")
                AdEventReporter.reportAdEvent("adsdk_click", ad.adUnitId, ad.networkPlacement, ad.networkName, unitId, "banner", ad.revenue)
            }
            else -> {
                AdEventReporter.reportAdEvent("adsdk_click", ad.adUnitId, ad.networkPlacement, ad.networkName, unitId, "mrec", ad.revenue)
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

}
