/*
 * Shows an AppLovin MAX banner inside a parent view, sends an Amazon ad request for it and ties
 * the banner to the hosting activity's lifecycle. When the SDK is not ready, loadBanner schedules
 * ApplovinBannerLoadTask for later instead of loading. Once a banner is attached, this object
 * observes the activity: start and stop switch auto-refresh on and off, and destroy detaches and
 * destroys the view and unregisters the observer.
 */
package com.fenlazo.ad.applovin

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.fenlazo.ad.AdListener2
import ads.bridge.ApplovinBannerLoadTask
import ads.bridge.MaxAdViewAmazonCallback
import ads.bridge.BannerAdEventListener
import ads.bridge.AdSdkInitializer
import app.ads.AdEventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import registry.AppStore
import java.util.concurrent.TimeUnit
import logging.AdLogger

class ApplovinBannerAd : LifecycleEventObserver {

    var bannerAdView: MaxAdView? = null
    var timerDisposable: Disposable? = null
    var adListener: AdListener2? = null

    fun loadBanner(activity: WeakReference<Context>, providerType: Int, parent: ViewGroup, bannerId: String, placement: String, adListener: AdListener2?) {
        val instance = AdSdkInitializer.instance
        val live = instance.appLovinSdk
        // If the SDK is not ready, the load is retried through ApplovinBannerLoadTask after 5
        // seconds on the main thread; any older pending timer is disposed first, so only the
        // newest request stays pending.
        if (!(null != live && live.isInitialized)) {
            // SDK 尚未初始化, 延迟 5 秒后在主线程交给 ApplovinBannerLoadTask
            if (null != timerDisposable) {
                timerDisposable?.dispose()
            }
            timerDisposable = Flowable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplovinBannerLoadTask(this, activity, providerType, parent, bannerId, placement, adListener))
            return
        }
        if (null != timerDisposable) {
            timerDisposable?.dispose()
        }
        //监听页面生命周期
        (activity.get() as AppCompatActivity?)?.lifecycle?.addObserver(this)
        // The observer is added only when the context is still there; a cleared context means no
        // lifecycle events, so refresh handling and cleanup never run for this banner.
        this.adListener = adListener

        val adFormat = MaxAdFormat.BANNER
        val bannerAd = MaxAdView(bannerId, adFormat, instance.appLovinSdk, activity.get())
        bannerAd.setRevenueListener {
            AdEventReporter.reportRevenue(it, placement)
        }
        bannerAd.setListener(BannerAdEventListener(this, placement, 0))
        val isTablet = AppLovinSdkUtils.isTablet(bannerAd.context)
        // The height is 50 dp on phones and 90 dp on tablets, scaled by density and truncated; for
        // example, a density of 2.75 gives 137.5, stored as 137 px.
        val heightPx = bannerAd.context.resources.displayMetrics.density * (if (isTablet) 90 else 50)
        bannerAd.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx.toInt())
        val backgroundColor = 0x00000000
        bannerAd.setBackgroundColor(backgroundColor)
        parent.addView(bannerAd)

        AdLogger.log(2, "SDK-AD", "banner load")
        // Amazon
        var amazonAdId: String
        // The Amazon slot size uses the same tablet check: leader size on tablets, banner size
        // otherwise.
        val adSize =
            if (AppLovinSdkUtils.isTablet(bannerAd.context)) {
                amazonAdId = "YOUR_AMAZON_LEADER_SLOT_UUID"
                MaxAdFormat.LEADER
            } else {
                amazonAdId = "YOUR_AMAZON_BANNER_SLOT_UUID"
                MaxAdFormat.BANNER
            }.getSize()

        val amazonAdSize = DTBAdSize(adSize.width, adSize.height, amazonAdId)
        // Construct the Amazon ad request and load it.
        val adLoader = DTBAdRequest()
        adLoader.setSizes(amazonAdSize)
        // The Amazon result goes to MaxAdViewAmazonCallback together with the banner view; this
        // method never calls loadAd on the banner itself.
        adLoader.loadAd(MaxAdViewAmazonCallback(bannerAd, 0))

        AdEventReporter.reportAdEvent("adsdk_request", bannerAd.adUnitId, "", "", placement, "banner")

        bannerAdView = bannerAd
    }

    // LifecycleObserver 手动处理生命周期
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                bannerAdView?.startAutoRefresh()
            }

            Lifecycle.Event.ON_STOP -> {
                // 停止自动刷新
                bannerAdView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                bannerAdView?.stopAutoRefresh()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Disposing the timer stops a pending delayed load from running after the screen
                // is gone; the view is removed from its parent before it is destroyed.
                if (null != timerDisposable) {
                    timerDisposable?.dispose()
                }
                adListener = null
                if (bannerAdView != null) {
                    (bannerAdView?.parent as? ViewGroup)?.removeView(bannerAdView)
                }
                bannerAdView?.destroy()
                bannerAdView = null
                // 广告销毁后移除生命周期监听
                source.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }

    companion object {
        val lock = AppStore()
        var instance: ApplovinBannerAd? = null
    }
}
