/*
 * Supplies experiment and tuning values: the image label and resize-banner flag come from
 * AbTestManager on first use and are cached in the object, and the remaining values are fixed
 * numbers or a country check. AbTestManager.lock.acquire() is called only before those first
 * reads. Any exception is caught and replaced by a cached fallback of 0 or false.
 */
package com.bradalix.pixel.common.model.abtest

import abtest.AbTestManager
import com.fenlazo.DeviceIdProvider
import com.bradalix.pixel.App
import com.bradalix.pixel.common.AppSetting

object PixelABTestManager {
    private var resizeBanner: Boolean? = null
    /**
     * A value of -1 means the label has not been loaded yet; any value from 0 upward is kept for
     * later calls.
     */
    private var imageLabel: Int = -1

    val imageTestLabel: String get() {
        try {
            if (imageLabel < 0) {
                AbTestManager.lock.acquire()
                // The value must be a Double, so 2.0 becomes 2; any other type throws, and the
                // catch block sets the label to 0.
                imageLabel = AbTestManager.getTestValue("label2").let { it as Double }.toInt()
            }
        }catch (e: Exception) {
            e.printStackTrace()
            // The fallback is cached too, so later calls return "0" without trying the lookup
            // again.
            imageLabel = 0
        }
        return imageLabel.toString()
    }

    fun getInterGap(): Int {
        return if (AppSetting.isEnhancedAD) 30 else 40
    }

    fun isOpenLottery(): Boolean {
        return false
    }

    fun isShowResizeBanner(): Boolean {
        try {
            if (resizeBanner == null) {
                AbTestManager.lock.acquire()
                resizeBanner = AbTestManager.getTestValue("resizeBanner").let { it as Boolean }
            }
        }catch (e: Exception) {
            e.printStackTrace()
            // As with the label, a failed read caches false and is never retried.
            resizeBanner = false
        }

        return resizeBanner!!
    }

    fun isTipFinishPic(): Boolean {
        try{
            // If App.instance is null, the !! throws and the catch block turns that into false.
            val country = DeviceIdProvider.getCountryCode(App.instance!!).uppercase()

            return when(country) {
                "CN", "MX", "US" -> {
                    true
                }

                else -> {
                    false
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun getDailyFinishImgCount(): Int {
        return 3
    }

    fun getOpenRewardTimeRate(): Float {
        return 1.25F
    }

    fun getRewardRateForQuests(): Float {
        return 1.5F
    }
}
