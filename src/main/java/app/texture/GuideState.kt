/*
 * Caches the two guide flags and schedules hintRunnable. showGuidesIfNeeded returns early only
 * when both flags are true. Otherwise it removes any hintRunnable pending on mainHandler and posts
 * it again with a 10000 ms delay.
 */
package app.texture

import app.media.MainThread
import com.bradalix.pixel.common.AppSetting

/**
 * 引导状态管理
 */
object GuideState {
    /**
     * Null until read from the key-value store.
     */
    var hintGuideShown: Boolean? = null
    var doubleSwitchGuideShown: Boolean? = null
    var flag = false

    @JvmField
    var palette: IntArray? = null

    @JvmField
    val hintRunnable = GuideHintRunnable(0)

    @JvmStatic
    fun showGuidesIfNeeded() {
        if (hintGuideShown == null) {
            hintGuideShown = AppSetting.getKV().decodeBool("KEY_GUIDE_HINT", false)
        }
        if (hintGuideShown == true) {
            if (doubleSwitchGuideShown == null) {
                doubleSwitchGuideShown = AppSetting.getKV().decodeBool("KEY_GUIDE_DOUBLE_SWITCH", false)
            }
            if (doubleSwitchGuideShown == true) return
        }

        MainThread.mainHandler.apply {
            removeCallbacks(hintRunnable)
            MainThread.postDelayedOnMainThread(hintRunnable, 10000)
        }
    }
}
