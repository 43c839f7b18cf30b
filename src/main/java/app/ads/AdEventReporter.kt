/*
 * Sends ad events to Firebase Analytics and, as text, to EventLogger, but only after
 * FirebaseReporter reports Firebase ready. reportAdEvent packs placement fields into a bundle;
 * reportRevenue sends a banner revenue event, then trackAdImpression logs two impression events
 * and keeps a running revenue total in the "Ad" MMKV store, reporting and clearing it once it
 * reaches 0.01.
 */
package app.ads

import android.os.Bundle
import app.push.FirebaseReporter
import com.applovin.mediation.MaxAd
import com.fenlazo.EventLogger

object AdEventReporter {
    /**
     * initFirebase returns false when this call had to initialize FirebaseApp, so an event
     * arriving then is not logged anywhere.
     */
    fun logAdEvent(bundle: Bundle?, key: String) {
        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
            FirebaseReporter.instanceLazy.value.analytics().logEvent(key, bundle)
            EventLogger.getInstance().log("AD : $key -->$bundle")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportAdEvent(
        eventName: String?,
        placementId: String?,
        unitId: String?,
        channel: String?,
        placementName: String?,
        format: String?,
        revenue: Double = 0.0,
        displayFailedReason: String = "",
    ) {
        val eventBundle = Bundle().apply {
            putString("placementId", placementId)
            putString("unitId", unitId)
            putString("channel", channel)
            putString("placementName", placementName)
            putString("format", format)
            putDouble("revenue", revenue)
            // A reason longer than 100 characters keeps only its first 98, so 150 characters
            // become 98, while one of exactly 100 stays whole.
            val failReason = if (displayFailedReason.length > 100) {
                displayFailedReason.substring(0, 98)
            } else {
                displayFailedReason
            }
            putString("failureReason", failReason)
        }
        // A null eventName throws NullPointerException here, after the bundle is built and before
        // anything is logged.
        logAdEvent(eventBundle, eventName!!)
    }

    /**
     * A MAX banner's paid impression: the revenue event under the banner's placement, then the
     * impression.
     */
    fun reportRevenue(ad: MaxAd, placement: String) {
        // Arguments map adUnitId to placementId, networkPlacement to unitId and networkName to
        // channel.
        reportAdEvent("adsdk_revenue", ad.adUnitId, ad.networkPlacement, ad.networkName, placement, "banner", ad.revenue)
        trackAdImpression(ad)
    }

    fun trackAdImpression(impressionData: MaxAd) {
        val eventBundle = Bundle()

        val adPriceValue = impressionData.revenue
        eventBundle.putString("ad_platform", "appLovin")
        eventBundle.putString("ad_source", impressionData.networkName)
        eventBundle.putString("ad_format", impressionData.format.displayName)
        eventBundle.putString("ad_unit_name", impressionData.adUnitId)
        eventBundle.putDouble("value", adPriceValue)
        eventBundle.putString("currency", "USD")

        // The same bundle is logged under two event names.
        logAdEvent(eventBundle, "ad_impression")
        logAdEvent(eventBundle, "Ad_Impression_Revenue")

        // Adds this revenue to the stored total. For example, 0.004 stored plus 0.007 gives
        // 0.011, which reaches 0.01, so it is reported and the total resets to 0. Below 0.01 the sum is
        // stored back as a Float.
        val currentTotalAdRevenue = AdMmkvCache.cacheLazy.value.mmkv().decodeFloat("total_ad_revenue", 0F) + adPriceValue
        if (currentTotalAdRevenue >= 0.01) {
            val totalAdsRevenueBundle = Bundle()
            totalAdsRevenueBundle.putDouble("value", currentTotalAdRevenue)
            totalAdsRevenueBundle.putString("currency", "USD")
            logAdEvent(totalAdsRevenueBundle, "Total_Ads_Revenue_001")
            AdMmkvCache.cacheLazy.value.mmkv().encode("total_ad_revenue", 0F)
        } else {
            // The sum is a Double but is stored as a Float, so the carried total has float
            // precision between calls.
            AdMmkvCache.cacheLazy.value.mmkv().encode("total_ad_revenue", currentTotalAdRevenue.toFloat())
        }
    }
}
