package app.ads

import android.os.Bundle
import app.push.FirebaseReporter
import com.applovin.mediation.MaxAd
import com.fenlazo.AdLogger

object AdEventReporter {
    fun logAdEvent(bundle: Bundle?, key: String) {
        // Events are dropped, not queued, when initFirebase returns false.
        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
            FirebaseReporter.instanceLazy.value.analytics().logEvent(key, bundle)
            AdLogger.getInstance().log("AD : $key -->$bundle")
        }
    }

    fun reportAdFailure(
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
            // A 150-character reason keeps its first 98 characters; one of exactly 100 is kept
            // whole.
            val failReason = if (displayFailedReason.length > 100) {
                displayFailedReason.substring(0, 98)
            } else {
                displayFailedReason
            }
            putString("failureReason", failReason)
        }
        // A null eventName throws here, after the bundle is built.
        logAdEvent(eventBundle, eventName!!)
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

        logAdEvent(eventBundle, "ad_impression")
        logAdEvent(eventBundle, "Ad_Impression_Revenue")

        // Adds this revenue to the total read via d(). For example, 0.004 stored plus 0.007 gives
        // 0.011, which reaches 0.01, so it is reported and j(0F) resets it. Below 0.01 the sum is
        // stored back as a Float.
        val currentTotalAdRevenue = AdMmkvCache.cacheLazy.value.mmkv().d() + adPriceValue
        if (currentTotalAdRevenue >= 0.01) {
            val totalAdsRevenueBundle = Bundle()
            totalAdsRevenueBundle.putDouble("value", currentTotalAdRevenue)
            totalAdsRevenueBundle.putString("currency", "USD")
            logAdEvent(totalAdsRevenueBundle, "Total_Ads_Revenue_001")
            AdMmkvCache.cacheLazy.value.mmkv().j(0F)
        } else {
            AdMmkvCache.cacheLazy.value.mmkv().j(currentTotalAdRevenue.toFloat())
        }
    }
}
