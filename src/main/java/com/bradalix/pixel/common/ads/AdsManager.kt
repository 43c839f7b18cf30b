/*
 * Routes ad requests for named placements: it preloads Max interstitial and reward units, places
 * an AdMob collapsible banner or falls back to Max banner units, and gates interstitials behind a
 * time gap, VIP status, finished images and load state. The singleton passes itself as the
 * listener to every load and show, then relays close and reward to the caller's listener stored in
 * frontCallback. A shown interstitial sets isInterShowing, and its close restarts the gap timer.
 * showAdForBg2Fg reads both to choose between a background interstitial and the once-a-day reward
 * dialog.
 */
package com.bradalix.pixel.common.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.banner.BannerAdListener
import app.banner.BannerState
import app.ui2.UnfinishedImages
import logging.AdLogger
import ads.bridge.InterstitialAdManager
import ads.bridge.RewardAdManager
import app.ads.AdEventReporter
import com.fenlazo.ad.AdConfigManager
import com.fenlazo.ad.AdListener2
import com.fenlazo.ad.MaxAdLoadedCheck
import com.fenlazo.ad.MaxAdShowCheck
import com.fenlazo.ad.applovin.ApplovinBannerAd
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.user.UserProxy
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID

/**
 * Acts as the listener for every ad it loads or shows, so close and reward arrive here before
 * being relayed to frontCallback.
 */
object AdsManager : AdListener2 {
    const val POSITION_VIDEO_BOMB = "bomb"
    const val POSITION_VIDEO_HINT = "hint"
    const val POSITION_VIDEO_AUTO_PAINT = "autoPaint"
    const val POSITION_VIDEO_BUCKET = "bucket"
    const val POSITION_VIDEO_DIAMOND = "diamond"
    const val POSITION_VIDEO_MAGIC_WAND = "magicWand"
    const val POSITION_VIDEO_UNLOCK_IMG = "unlockImg"
    const val POSITION_VIDEO_WATER_MARK = "watermark"
    const val POSITION_VIDEO_DOUBLE = "double"
    const val POSITION_VIDEO_TEXTURE = "texture"
    const val POSITION_INTER_ENTER_EDIT = "enterEdit"
    const val POSITION_INTER_EXIT_EDIT = "exitEdit"
    const val POSITION_INTER_BACKGROUND = "background"
    const val POSITION_BANNER_EDIT_IMG = "editImg"

    /**
     * Holds the same strings as the position constants above; preloadAllAd walks only this list,
     * so a new placement must be added here as well as declared.
     */
    private val SUPPORTED_POSITIONS = arrayOf(
        "bomb",
        "hint",
        "autoPaint",
        "bucket",
        "diamond",
        "magicWand",
        "unlockImg",
        "watermark",
        "double",
        "texture",
        "editImg",
        "enterEdit",
        "exitEdit",
        "background"
    )

    /**
     * Listener of the caller whose ad was last shown successfully; a later successful show
     * replaces it, and close clears it.
     */
    private var frontCallback: AdListener2? = null

    private var resizeBannerManager: BannerState? = null
    /**
     * Starts at 0, so the first gap check passes; it is set when one of the three interstitial
     * positions closes, or by updateLastInterShowTime.
     */
    private var last_inter_show_time = 0L
    /**
     * Converts seconds to milliseconds on every read, e.g. a gap of 30 gives 30000, so an A/B
     * change applies at once.
     */
    private val interGapTime get() = PixelABTestManager.getInterGap() * 1000

    /**
     * True from a successful interstitial show until its close; showAdForBg2Fg skips while it is
     * set.
     */
    private var isInterShowing = false
    /**
     * Blocks repeated showBannerAd calls; only preloadResizeBanner and releaseResizeBanner clear
     * it.
     */
    private var isBannerShowing = false

    /**
     * Requests only Max units, and only for groups typed interstitial or reward; banner groups are
     * left to showBannerAd. A group with null units throws here.
     */
    fun preloadAllAd(activity: Activity) {
        SUPPORTED_POSITIONS.forEach { position ->
            AdConfigManager.instance.getAvailableGroup(position)?.let { group ->
                for (unit in group.units!!) {
                    if (unit.channel == "Max") {
                        when (group.type) {
                            "interstitial" -> {
                                AdLogger.log(Log.VERBOSE, "SDK-AD", "请求创建applovin interstitial ad")
                                InterstitialAdManager.instance.loadInterstitial(
                                    WeakReference(activity),
                                    unit.unitId,
                                    this
                                )
                            }

                            "reward" -> {
                                AdLogger.log(
                                    Log.VERBOSE,
                                    "SDK-AD",
                                    "请求创建applovin reward ad,id = ${unit.unitId}"
                                )
                                RewardAdManager.instance.requestRewardAd(
                                    WeakReference<Context?>(activity),
                                    unit.unitId,
                                    this,
                                    null
                                )
                            }

                            else -> {
                                // ignore
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early for VIP users, before the first-guide flag is stored, or when the A/B switch
     * is off; each of these leaves the previous banner state untouched.
     */
    fun preloadResizeBanner(activity: AppCompatActivity) {
        if (UserProxy.isVip()) return
        if (!AppSetting.kv.getBoolean("KEY_GUIDE_FIRST_INTO", false)) return
        if (!PixelABTestManager.isShowResizeBanner()) return
        // Reset so the next showBannerAd can place the banner built here.
        isBannerShowing = false
        val bannerManager = BannerState()
        resizeBannerManager = bannerManager
        bannerManager.adView = AdView(activity)
        bannerManager.adView?.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        bannerManager.adView?.setAdSize(AdSize.BANNER)
        // These extras ask AdMob for a banner that collapses to the bottom, with a fresh random
        // request id for each load.
        val extras = Bundle().apply {
            putString("collapsible", "bottom")
            putString("collapsible_request_id", UUID.randomUUID().toString())
        }

        val adRequest: AdRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        bannerManager.adView?.setOnPaidEventListener(
            androidx.privacysandbox.ads.adservices.java.internal.a_2(2, bannerManager, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        )
        bannerManager.adView?.adListener = BannerAdListener(bannerManager)
        val adSource = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        bannerManager.adView?.loadAd(adRequest)
        AdEventReporter.reportAdEvent(
            "adsdk_request",
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adSource,
            "",
            "banner","banner"
        )
    }

    /**
     * Destroys the AdView and drops the state, so showBannerAd falls back to Max until
     * preloadResizeBanner runs again.
     */
    fun releaseResizeBanner() {
        isBannerShowing = false
        resizeBannerManager?.adView?.destroy()
        resizeBannerManager = null
    }

    /**
     * Does nothing when no AdMob banner is held.
     */
    fun pause() {
        resizeBannerManager?.adView?.pause()
    }

    fun resume() {
        resizeBannerManager?.adView?.resume()
    }

    fun showBannerAd(activity: AppCompatActivity, adContainer: ViewGroup?) {
        if (UserProxy.isVip()) return
        // A null container or a banner already placed makes the call a no-op, so a second
        // container gets nothing until the flag is reset.
        if (adContainer == null || isBannerShowing) return
        isBannerShowing = true
        val bannerManager = resizeBannerManager
        // Prefer the preloaded AdMob banner, otherwise fall back to the Max banner units
        if (bannerManager != null && bannerManager.loaded) {
            // Clearing the container first leaves the AdView as its only child.
            bannerManager.adView?.let {
                adContainer.removeAllViews()
                adContainer.addView(it)
            }
            Analyze.sendEvent("banner_add", "platform", "Admob")
        } else {
            Analyze.sendEvent("banner_add", "platform", "Max")
            val reference = WeakReference<Context>(activity)
            AdConfigManager.instance.getAvailableGroup(POSITION_BANNER_EDIT_IMG)?.let { group ->
                for (unit in group.units!!) {
                    if (unit.channel == "Max" && group.type == "banner") {
                        AdLogger.log(Log.VERBOSE, "SDK-AD", "创建banner bannerId = ${unit.unitId}")
                        // Creates the shared ApplovinBannerAd at most once under its lock, so
                        // concurrent callers reuse one instance.
                        val bannerAd = synchronized(ApplovinBannerAd.lock) {
                            if (ApplovinBannerAd.instance == null) {
                                ApplovinBannerAd.instance = ApplovinBannerAd()
                            }
                            ApplovinBannerAd.instance!!
                        }
                        // Every matching unit loads into the same container through that one
                        // instance.
                        bannerAd.loadBanner(reference, group.fake, adContainer, unit.unitId, POSITION_BANNER_EDIT_IMG, null)
                    }
                }
            }
        }
    }

    /**
     * Any exception from the unit check is printed and reported as not loaded.
     */
    fun isLoaded(position: String): Boolean {
        return try {
            AdConfigManager.instance.checkUnits(position, MaxAdLoadedCheck(position))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun loadAd(info: HashMap<String, Any>?) {}

    /**
     * Checks run in a fixed order, and each failure reports its own skip code: gap "3", VIP or
     * test image "1", no finished image "2", not loaded "4". For example, with a 30 s gap and the
     * last close 10 s ago, the call returns false with code "3" before any other check.
     */
    fun showInterstitial(
        activity: Activity,
        position: String,
        callback: AdListener2? = null,
        doCheckGapTime: Boolean = true,
        isFgUpEvent: Boolean = false,
    ): Boolean {
        if (doCheckGapTime &&
            System.currentTimeMillis() - last_inter_show_time < interGapTime
        ) {
            Analyze.sendInterSkipEvent(position, isFgUpEvent,"3")
            return false
        }
        if (UserProxy.isVip() || AppSetting.isShowTestImage) {
            Analyze.sendInterSkipEvent(position, isFgUpEvent,"1")
            return false
        }
        if (UnfinishedImages.finishedImages.isEmpty()) {
            Analyze.sendInterSkipEvent(position, isFgUpEvent,"2")
            return false
        }
        return if (!isLoaded(position)) {
            Analyze.sendInterSkipEvent(position, isFgUpEvent,"4")
            false
        } else {
            Analyze.sendEvent("interstitial_ad_show", "placement", position)
            val showed =
                AdConfigManager.instance.checkUnits(position, MaxAdShowCheck(position, null))
            // The callback and showing flag are stored only on a successful show, so a failed show
            // leaves an earlier caller's listener in place.
            if (showed) {
                frontCallback = callback
                isInterShowing = true
            }
            showed
        }
    }

    /**
     * Restarts the interstitial gap without an interstitial having been shown.
     */
    fun updateLastInterShowTime() {
        last_inter_show_time = System.currentTimeMillis()
    }

    /**
     * Unlike showInterstitial, this has no gap, VIP or load check; the result is whatever the show
     * check returns.
     */
    fun showRewardVideo(
        activity: Activity,
        position: String,
        callback: AdListener2,
    ): Boolean {
        val showed = AdConfigManager.instance.checkUnits(
            position,
            MaxAdShowCheck(position, null)
        )
        if (showed) {
            frontCallback = callback
        }
        return showed
    }

    /**
     * The caller's listener is told first and then dropped, so it gets at most one close per
     * successful show.
     */
    override fun close(position: String?) {
        frontCallback?.close(position)
        frontCallback = null
        // Only the interstitial positions restart the gap and clear isInterShowing; reward closes
        // leave both alone.
        if (position == POSITION_INTER_ENTER_EDIT
            || position == POSITION_INTER_EXIT_EDIT
            || position == POSITION_INTER_BACKGROUND
        ) {
            last_inter_show_time = System.currentTimeMillis()
            isInterShowing = false
        }

    }

    /**
     * Forwards without clearing frontCallback; only close clears it.
     */
    override fun reward(position: String?, isRewarded: Boolean, info: HashMap<String, Any>?) {
        frontCallback?.reward(position, isRewarded, info)
    }

    override fun loadAd(info: String?) {}

    /**
     * Runs on return from background. Skip codes are "2" for no finished image, "5" when the
     * dialog or an interstitial is already up, and "4" when neither the background interstitial
     * nor the texture video is loaded.
     */
    fun showAdForBg2Fg(activity: Activity) {
        Analyze.sendInterTimingEvent(POSITION_INTER_BACKGROUND, true)
        if (UnfinishedImages.finishedImages.isEmpty()) {
            Analyze.sendInterSkipEvent(POSITION_INTER_BACKGROUND, true, "2")
            return
        }
        if (BackgroundRewardDialog.hasInstance || isInterShowing) {
            Analyze.sendInterSkipEvent(POSITION_INTER_BACKGROUND, true, "5")
            return
        }
        if (!isLoaded(POSITION_INTER_BACKGROUND) && !isLoaded(POSITION_VIDEO_TEXTURE)) {
            Analyze.sendInterSkipEvent(POSITION_INTER_BACKGROUND, true, "4")
            return
        }
        // The interstitial wins when both are loaded; showInterstitial's own checks may still skip
        // it, and its result is ignored.
        if (isLoaded(POSITION_INTER_BACKGROUND)) {
            showInterstitial(activity, POSITION_INTER_BACKGROUND, isFgUpEvent = true)
        } else if (isLoaded(POSITION_VIDEO_TEXTURE)) {
            // The background reward video is offered at most once a day
            if (DateUtils.isToday(AppSetting.kv.getLong("KEY_LAST_SHOW_BK_VIDEO_AD_TIME", 0))) {
                return
            }
            // Stored before the dialog opens, so the day counts as used even if the user closes it
            // without watching. A missing key reads as 0, which is never today.
            AppSetting.kv.encode("KEY_LAST_SHOW_BK_VIDEO_AD_TIME", System.currentTimeMillis())
            BackgroundRewardDialog.showIfCan(activity)
        }
    }
}
