/*
 * Keeps one BidderRewardAd per ad unit id and drives its AppLovin MAX rewarded ad through
 * requesting, readiness checks and reloading. requestRewardAd waits until the AppLovin SDK is
 * initialized. On the first request for a unit it builds the MAX ad, stores it with the app's
 * listener and extra data, attaches revenue and RewardAdListener callbacks, and sends an Amazon
 * DTB video request. RewardAdListener later calls the companion functions to reload after a close
 * and to retry failed loads with growing delays, using the maps held here.
 */
package ads.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.AdEventReporter
import logging.AdLogger
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenlazo.ad.AdListener2
import com.fenlazo.ad.bean.BidderRewardAd
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RewardAdManager {

    companion object {
        val instance: RewardAdManager by lazy { RewardAdManager() }

        /**
         * Posts a reload on the main thread after 2^(n+1) seconds, where n is the number of
         * failures counted so far, capped at 64 seconds: counts 0, 1, 5 and 6 give 2, 4, 64 and 64
         * seconds. Blank ids and units without a map entry do nothing.
         */
        fun scheduleRetry(manager: RewardAdManager, adUnitId: String?) {
            if (adUnitId.isNullOrBlank()) {
                return
            }
            val ad = manager.adMap[adUnitId] ?: return
            val retryCount = if (manager.retryCounts.containsKey(adUnitId)) {
                manager.retryCounts[adUnitId] ?: 0
            } else {
                0
            }
            manager.retryCounts[adUnitId] = retryCount + 1
            // Exponential backoff: 2^n seconds, capped at 2^6
            val delay = Math.pow(2.0, minOf(6, retryCount + 1).toDouble())
            Handler(Looper.getMainLooper()).postDelayed({
                // A null MAX ad makes this comparison false, so no reload happens then; none
                // happens either if the ad became ready in the meantime.
                if (ad.maxRewardAd?.isReady == false) {
                    ad.maxRewardAd?.loadAd()
                }
            }, TimeUnit.SECONDS.toMillis(delay.toLong()))
        }

        fun loadRewardAd(rewardedAd: MaxRewardedAd?) {
            // The request event is reported even when rewardedAd is null.
            rewardedAd?.loadAd()
            AdEventReporter.reportAdEvent(
                eventName = "adsdk_request",
                placementId = rewardedAd?.adUnitId,
                unitId = "",
                channel = "",
                placementName = "",
                format = "reward"
            )
        }
    }

    val adMap: HashMap<String, BidderRewardAd> by lazy(RewardAdMapFactory)
    val retryCounts: HashMap<String, Int> by lazy(RewardCountMapFactory)

    fun requestRewardAd(activity: WeakReference<Context?>, adUnitId: String, adListener: AdListener2?, extraData: HashMap<String, Any>?) {
        val appLovinSdk = AdSdkInitializer.instance.appLovinSdk
        if (appLovinSdk == null || !appLovinSdk.isInitialized) {
            // Retry in a second (again, until the AppLovin SDK is ready)
            Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribe(AdLoadWithParamsTask(this, activity, adUnitId, adListener, extraData))
        } else if (adMap[adUnitId] == null) {
            // A unit already in adMap is left as it is, so later calls cannot replace its listener
            // or extra data.
            AdLogger.log(2, "SDK-AD", "第一次创建id = $adUnitId 的reward的广告")
            val maxRewardAd = MaxRewardedAd.getInstance(adUnitId, AdSdkInitializer.instance.appLovinSdk, activity.get())
            retryCounts[adUnitId] = 0
            adMap[adUnitId] = BidderRewardAd().apply {
                this.maxRewardAd = maxRewardAd
                this.adListener = adListener
                if (extraData != null) {
                    this.extraData.putAll(extraData)
                }
            }
            val listener = MaxAdRevenueListener { baseAd ->
                AdEventReporter.reportAdEvent("adsdk_revenue", baseAd.adUnitId, baseAd.networkPlacement, baseAd.networkName, baseAd.placement, "reward", baseAd.revenue)
                AdEventReporter.trackAdImpression(baseAd)
            }
            maxRewardAd.setRevenueListener(listener)
            // The listener shares this manager, so its callbacks read and update the same maps.
            val rewardedAdListener = RewardAdListener(this, maxRewardedAd = maxRewardAd)
            maxRewardAd.setListener(rewardedAdListener)
            val ad = adMap[adUnitId]
            var rewardAd: MaxRewardedAd? = null
            if (ad != null) {
                rewardAd = ad.maxRewardAd
            }

            val slots = DTBAdRequest().apply {
                val size = DTBAdSize.DTBVideo(320, 480, "YOUR_APS_VIDEO_SLOT_UUID")
                setSizes(size)
            }
            // This path does not call loadAd on the MAX ad itself; the ad is handed to the Amazon
            // callback instead.
            slots.loadAd(FullscreenAmazonCallback(rewardAd, this, mode = 1))
        }
    }

    fun isRewardReady(adUnitId: String, placement: String, isReportShowEvent: Boolean): Boolean {
        if (isReportShowEvent) {
            AdEventReporter.reportAdEvent(
                eventName = "adsdk_show",
                placementId = adUnitId,
                unitId = "",
                channel = "",
                placementName = placement,
                format = "reward",
                revenue = 0.0
            )
        }
        // The show event above is reported before readiness is checked, so it is sent even when
        // this returns false.
        return if (adMap.containsKey(adUnitId)) {
            adMap[adUnitId]!!.maxRewardAd?.isReady ?: false
        } else {
            false
        }
    }
}
