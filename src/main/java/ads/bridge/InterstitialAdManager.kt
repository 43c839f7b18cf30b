/*
 * Keeps one MaxInterstitialAd per unit id, creates and loads it once the AppLovin SDK is
 * initialized, and answers whether it is ready to show. A load either goes through an Amazon DTB
 * video bid first, whose callback clears dtbEnabled and calls requestLoad, or goes straight to
 * requestLoad. Failures come back through InterstitialAdListener into scheduleRetry, which reloads
 * after a growing delay on the main looper. ads and retryCounts are shared by the instance, its
 * listeners and those delayed retries.
 */
package ads.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fenlazo.ad.AdListener2
import com.fenlazo.ad.bean.BidderInterstitialAd
import app.ads.AdEventReporter
import registry.AppStore
import logging.AdLogger
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdManager {
    val containerAdUnitId = ""

    val ads: HashMap<String, BidderInterstitialAd> by lazy { HashMap<String, BidderInterstitialAd>() }
    val retryCounts: HashMap<String, Int> by lazy { HashMap<String, Int>() }

    /**
     * One flag covers every unit of this manager: once an Amazon callback clears it, no unit makes
     * an Amazon request again.
     */
    var dtbEnabled = true

    fun loadInterstitial(
        mContext: WeakReference<*>,
        unitId: String,
        listener: AdListener2?
    ) {
        val sdkInitializer = AdSdkInitializer.instance
        val appLovinSdk = sdkInitializer.appLovinSdk
        if (appLovinSdk == null || !appLovinSdk.isInitialized) {
            // SDK not yet ready: try again in a second, until it is initialized.
            Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(AdLoadCallbackTask(this, mContext, unitId, listener))
            return
        }
        // A unit already in ads is never rebuilt, so a second call for it keeps the first
        // listener.
        if (ads.containsKey(unitId)) return
        AdLogger.log(2, "SDK-AD", "开始创建插屏广告 ")
        val interstitialAd =
            MaxInterstitialAd(unitId, sdkInitializer.appLovinSdk, mContext.get() as Context?)
        if (containerAdUnitId == unitId) {
            interstitialAd.setExtraParameter("container_view_ads", "true")
        }

        interstitialAd.setRevenueListener(androidx.core.view.inputmethod.a_2(this, 5))

        interstitialAd.setListener(InterstitialAdListener(this, interstitialAd))
        // The map entries are set before any load starts, because scheduleRetry ignores units
        // missing from ads.
        retryCounts[unitId] = 0
        ads[unitId] = BidderInterstitialAd(interstitialAd).apply {
            adListener = listener
        }
        if (dtbEnabled) {
            val dtb = DTBAdRequest()
            dtb.setSizes(DTBAdSize.DTBVideo(320, 480, "YOUR_AMAZON_SLOT_UUID"))
            dtb.loadAd(FullscreenAmazonCallback(interstitialAd, this, 0))
        } else {
            requestLoad(interstitialAd)
        }
    }


    fun isAdReady(adUnitId: String, placement: String, trackEvent: Boolean): Boolean {
        if (trackEvent) {
            AdEventReporter.reportAdEvent("adsdk_show", adUnitId, "", "", placement, "interstitial", 0.0)
        }
        // Returns false when the unit is unknown or its maxInterstitialAd is null. The show event
        // is reported either way when trackEvent is set.
        return ads.containsKey(adUnitId) && ads[adUnitId]!!.maxInterstitialAd?.isReady == true
    }

    companion object {
        val lock = AppStore()
        val instance: InterstitialAdManager by lazy { InterstitialAdManager() }


        // Retries loading with an exponential back-off of 2^n seconds, capped at 64 seconds.
        fun scheduleRetry(manager: InterstitialAdManager, unitId: String?) {
            if (unitId.isNullOrBlank()) return
            val ad = manager.ads[unitId] ?: return
            val retryCount = manager.retryCounts.getOrDefault(unitId, 0)
            manager.retryCounts[unitId] = retryCount + 1
            // Example: a stored count of 0 gives 2 seconds, a count of 2 gives 8 seconds, and any
            // count of 5 or more gives 64 seconds.
            val delayMs = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryCount + 1)).toLong())
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The check runs only when the delay ends, so an ad marked as timed out in the
                // meantime is not reloaded.
                if (ad.isTimeout || ad.maxInterstitialAd == null) return@postDelayed

                ad.maxInterstitialAd?.let { requestLoad(it) }
            }, delayMs)
        }


        fun requestLoad(ad: MaxInterstitialAd?) {
            ad?.loadAd()
            AdEventReporter.reportAdEvent("adsdk_request", ad?.adUnitId, "", "", "", "interstitial")
        }

        fun stripRewardedPrefix(placement: String): String {
            return if (placement.startsWith("rewarded_2_interstitial_")) {
                // replace drops every occurrence, not only the leading one;
                // "rewarded_2_interstitial_home" becomes "home".
                placement.replace("rewarded_2_interstitial_", "")
            } else {
                placement
            }
        }
    }

}
