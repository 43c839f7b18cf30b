/*
 * Builds analytics events as string bundles and sends them through the app's FirebaseReporter,
 * holding them in memory until the reporter reports analytics as initialised. Every public send
 * funnels into sendEvent(String, Bundle), which decides whether to queue or flush. doSendEvent is
 * the single point that actually logs. The helper methods add fixed parameter sets such as VIP and
 * reward-ad flags or image identifiers.
 */
package com.bradalix.pixel.common.analyze

import app.push.FirebaseReporter

import android.os.Bundle

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy

import java.util.ArrayList

object Analyze {
    private const val TAG = "Analyze"

    //app open
    const val SCREEN_SPLASH = "splash"

    //首页
    const val SCREEN_MAIN = "main"

    //图片展示
    const val SCREEN_IMAGE_IMPRESSION = "image_impression"

    //进入指定图片
    const val SCREEN_IMAGE_ENTER = "image_enter"

    //完成图片
    const val SCREEN_IMAGE_FINISH = "image_finish"

    //退出图片
    const val SCREEN_IMAGE_EXIT = "image_exit"

    //create
    const val SCREEN_CREATE = "create"

    //家庭
    const val SCREEN_FAMILY_ENTER = "family_enter"

    //result
    const val SCREEN_RESULT = "result"

    const val SCREEN_BADGES = "badges"

    const val KEY_FROM = "from"
    const val KEY_BLOCK = "block"
    const val KEY_ENGAGEMENT = "engagement"
    const val INSTALL_FROM = "install_from"
    const val LIBRARY = "library"
    const val COOPERATE = "cooperate"
    const val BOUTIQUE = "boutique"
    const val BANNER = "banner"

    const val DIALOG_MEDITATION = "meditation_dlg"
    const val DIALOG_AUTO_PAINT = "auto_paint_dlg" //tap to fill
    const val DIALOG_RANDOM_TEXTURE = "texture_dlg" //random texture
    const val DIALOG_CHECK_IN = "check_in_dlg"//每日签到
    const val DIALOG_RATE_US = "rate_us_dlg"
    const val DIALOG_DAILY_QUESTS = "daily_dlg_quests"
    const val PUSH_LOCAL = "push_local"
    const val PUSH_FCM = "push_fcm"

    const val KEY_PERCENT = "percent"
    const val KEY_IMAGE_ID = "imageId"
    const val KEY_ACTION = "action"
    const val KEY_CATEGORY_KEY = "categoryKey"

    /**
     * Holds events in arrival order while initFirebase() returns false; they are drained only by a
     * later sendEvent call that sees it return true, so without such a call they stay here.
     */
    private val cacheList = ArrayList<EventEntry>()

    /**
     * Drops the event unlogged while AppSetting.isShowTestImage is true; queued events flushed in
     * that state are lost too, because the queue is cleared afterwards.
     */
    private fun doSendEvent(eventName: String, params: Bundle) {
        if (AppSetting.isShowTestImage) return
        FirebaseReporter.instanceLazy.value.analytics().logEvent(eventName, params)
    }

    fun sendEvent(event: String) {
        sendEvent(event, Bundle())
    }

    fun sendEvent(event: String, key: String, value: String) {
        try {
            sendEvent(event, Bundle().apply {
                putString(key, value)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendEvent(event: String, key1: String, value1: String, key2: String, value2: String) {
        try {
            sendEvent(event, Bundle().apply {
                putString(key1, value1)
                putString(key2, value2)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: events A and B sent before initialisation are queued; when C arrives afterwards, A,
     * B and C are logged in that order and the queue is emptied. Any Exception raised here is
     * printed rather than thrown.
     */
    fun sendEvent(event: String, bundle: Bundle) {
        try {
            // events are cached until analytics is ready, then flushed in order
            if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                cacheList.forEach {
                    doSendEvent(it.eventName, it.params)
                }
                cacheList.clear()
                doSendEvent(event, bundle)
            } else {
                cacheList.add(EventEntry(event, bundle))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendInterTimingEvent(placement: String, isRewardAd: Boolean) {
        sendEvent("interstitial_ad_timing", Bundle().apply {
            putString("placement", placement)
            // Flags are sent as the strings 1 or 0 and are read when the event is built, not when
            // it is flushed.
            putString("is_vip", if (UserProxy.isVip()) "1" else "0")
            putString("is_reward_ad", if (isRewardAd) "1" else "0")
        })
    }

    fun sendInterSkipEvent(placement: String, isRewardAd: Boolean, type: String) {
        sendEvent("interstitial_ad_skip", Bundle().apply {
            putString("placement", placement)
            putString("is_vip", if (UserProxy.isVip()) "1" else "0")
            putString("is_reward_ad", if (isRewardAd) "1" else "0")
            putString("type", type)
        })
    }

    fun sendImageEvent(
        event: String,
        pixelImage: PixelImage,
        from: String,
        action: String? = null,
        categoryKey: String? = null
    ) {

        sendEvent(event, Bundle().apply {
            action?.let {
                putString(KEY_ACTION, it)
            }
            // categoryKey falls back to from: with from = library and no categoryKey, both keys
            // carry library; action is added only when it is non-null.
            putString(KEY_CATEGORY_KEY, categoryKey ?: from)
            putString(KEY_IMAGE_ID, pixelImage.id)
            putString(KEY_FROM, from)
        })
    }
}
