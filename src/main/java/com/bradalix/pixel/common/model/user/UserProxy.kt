/*
 * Stores the user's tool counts, diamonds, lottery chances, VIP state and a generated id in the
 * key-value store returned by AppSetting.getKV(). Every value is read fresh from the store on each
 * access. Each increment reads the current value, adds the delta and writes the sum back, so a
 * negative delta spends items. A default applies only while its key has never been written.
 * Changes to diamonds, lottery and VIP post EventBus events so listeners can refresh. VIP status
 * combines a cached permanent flag with a stored expiry time in epoch milliseconds.
 */
package com.bradalix.pixel.common.model.user

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.event.LotteryChangedEvent
import com.bradalix.pixel.common.model.event.MoneyChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object UserProxy {
    private const val KEY_BOMB_COUNT = "KEY_BOMB_TOOL_COUNT"
    private const val KEY_BUCKET_COUNT = "KEY_BUCKET_TOOL_COUNT"
    private const val KEY_MAGIC_WAND_COUNT = "KEY_MAGIC_WAND_COUNT"
    private const val KEY_DIAMOND_COUNT = "KEY_DIAMOND_COUNT"
    private const val KEY_HINT_COUNT = "KEY_HINT_COUNT_2024"
    private const val KEY_AUTO_PAINT_COUNT = "KEY_AUTO_PAINT_COUNT"
    private const val KEY_IS_VIP = "KEY_IS_VIP"
    private const val KEY_IS_DIAMOND_BUY = "KEY_IS_DIAMOND_BUY"
    private const val KEY_LOTTERY_COUNT = "KEY_LOTTERY_COUNT"
    private const val KEY_VIP_EXPIRE_DATE = "KEY_VIP_EXPIRE_DATE"
    private const val KEY_CANVAS_COUNT = "KEY_CANVAS_COUNT"
    private const val KEY_CLEAR_COUNT = "KEY_CLEAR_COUNT"
    private const val KEY_CAMERA_COUNT = "KEY_CAMERA_COUNT"
    private const val KEY_GALLERY_COUNT = "KEY_GALLERY_COUNT"

    const val VIP_DIAMOND_PRICE = 2000
    /**
     * isVip loads this lazily and markVip sets it. Null means the store has not been read yet in
     * this process.
     */
    private var cachedIsVip: Boolean? = null

    /**
     * Stays -1 until incrementVIPDay first runs, and -1 always compares as already expired.
     */
    private val vipExpireDate: Long
        get() = AppSetting.getKV().decodeLong(KEY_VIP_EXPIRE_DATE, -1)

    private const val KEY_UUID = "KEY_USER_UUID"
    /*
        * generator uuid when uuid is null
        */
    fun generatorUUID() {
        // Only the first call creates an id, so every later call keeps the stored one.
        if (getUUID() == null) {
            AppSetting.getKV().encode(KEY_UUID, UUID.randomUUID().toString())
        }
    }

    fun getUUID(): String? {
        return AppSetting.getKV().getString(KEY_UUID, null)
    }

    /**
     * A fresh install starts with 3 bombs. Bucket, magic wand and clear counts use the same
     * default.
     */
    val bombCount: Int
        get() = AppSetting.getKV().getInt(KEY_BOMB_COUNT, 3)

    fun incrementBombCount(count: Int) {
        AppSetting.getKV().encode(
            KEY_BOMB_COUNT,
            bombCount + count
        )
    }

    val bucketCount: Int
        get() = AppSetting.getKV().getInt(KEY_BUCKET_COUNT, 3)

    fun incrementBucketCount(count: Int) {
        AppSetting.getKV().encode(
            KEY_BUCKET_COUNT,
            bucketCount + count
        )
    }

    val magicWandCount: Int
        get() = AppSetting.getKV().getInt(KEY_MAGIC_WAND_COUNT, 3)

    fun incrementMagicWandCount(count: Int) {
        AppSetting.getKV().encode(
            KEY_MAGIC_WAND_COUNT,
            magicWandCount + count
        )
    }

    val diamond: Int
        get() = AppSetting.getKV().getInt(KEY_DIAMOND_COUNT, 0)

    fun incrementDiamond(count: Int) {
        AppSetting.getKV().encode(
            KEY_DIAMOND_COUNT,
            diamond + count
        )
        // The event is posted only when the balance actually changes.
        if (count != 0) {
            EventBus.getDefault().post(MoneyChangedEvent())
        }
    }

    val hintCount: Int
        get() = AppSetting.getKV().getInt(KEY_HINT_COUNT, 3)

    fun incrementHintCount(count: Int) {
        // Unlike the other tool counters, the hint count is clamped at zero. For example, 2 hints
        // with a delta of -5 stores 0, not -3.
        val newCount = hintCount + count
        AppSetting.getKV().encode(
            KEY_HINT_COUNT,
            if (newCount < 0) 0 else newCount
        )
    }

    val autoPaintCount: Int
        get() = AppSetting.getKV().getInt(
            KEY_AUTO_PAINT_COUNT, 1
        )

    fun incrementAutoPaintCount(count: Int) {
        AppSetting.getKV().encode(
            KEY_AUTO_PAINT_COUNT,
            autoPaintCount + count
        )
    }

    /**
     * The permanent flag wins unless AppSetting.isForceCancelVip is set. Otherwise VIP lasts until
     * the stored expiry. The force-cancel setting only overrides the permanent flag and is not
     * checked against a day-based expiry.
     */
    fun isVip(): Boolean {
        if (cachedIsVip == null) {
            cachedIsVip = AppSetting.getKV().decodeBool(
                KEY_IS_VIP, false
            )
        }
        if (cachedIsVip!!) {
            if (AppSetting.isForceCancelVip) {
                return false
            }
            return cachedIsVip!!
        }
        return vipExpireDate > System.currentTimeMillis()
    }

    fun markVip() {
        // The cache is set before the write, so isVip returns true without reading the store
        // again.
        cachedIsVip = true
        AppSetting.getKV().encode(
            KEY_IS_VIP,
            true
        )
        EventBus.getDefault().post(VIPStateChangedEvent())
    }

    fun incrementVIPDay(days: Int) {
        var value = vipExpireDate
        // Days are added from now if VIP has lapsed, otherwise from the current expiry. For
        // example, 2 days left plus 3 added days leaves 5 days.
        if (value <= System.currentTimeMillis()) {
            value = System.currentTimeMillis()
        }
        AppSetting.getKV().encode(
            KEY_VIP_EXPIRE_DATE,
            value + 1000 * 60 * 60 * 24 * days.toLong()
        )

        EventBus.getDefault().post(VIPStateChangedEvent())
    }

    /**
     * Records only the purchase-source flag. VIP status itself is set in this object only by
     * markVip or incrementVIPDay.
     */
    fun markDiamondBuyVip() {
        AppSetting.getKV().encode(KEY_IS_DIAMOND_BUY, true)
    }

    val isDiamondBuyVip: Boolean
        get() = AppSetting.getKV().decodeBool(
            KEY_IS_DIAMOND_BUY, false
        )

    val lottery: Int get() {
        return AppSetting.getKV().getInt(
            KEY_LOTTERY_COUNT, 1
        )
    }

    fun incrementLottery(count: Int) {
        AppSetting.getKV().encode(
            KEY_LOTTERY_COUNT,
            lottery + count
        )
        if (count != 0) {
            // The event carries the delta, not the new total.
            EventBus.getDefault().post(LotteryChangedEvent(count))
        }
    }

    val canvasCount: Int
        get() = AppSetting.getKV().getInt(KEY_CANVAS_COUNT, 1)

    fun incrementCanvasCount(count: Int) {
        val newCount = canvasCount + count
        AppSetting.getKV().encode(
            KEY_CANVAS_COUNT,
            newCount
        )
    }

    val clearCount: Int
        get() = AppSetting.getKV().getInt(KEY_CLEAR_COUNT, 3)

    fun incrementClearCount(count: Int) {
        AppSetting.getKV().encode(
            KEY_CLEAR_COUNT,
            clearCount + count
        )
    }

    /**
     * Gallery and camera imports keep separate counters, and each starts at 1.
     */
    fun getImportCount(isGalleryEntrance: Boolean): Int {
        return if (isGalleryEntrance) {
            AppSetting.getKV().getInt(KEY_GALLERY_COUNT, 1)
        } else {
            AppSetting.getKV().getInt(KEY_CAMERA_COUNT, 1)
        }
    }

    fun incrementImportCount(isGalleryEntrance: Boolean, count: Int) {
        if (isGalleryEntrance) {
            AppSetting.getKV().encode(KEY_GALLERY_COUNT, getImportCount(true) + count)
        } else {
            AppSetting.getKV().encode(KEY_CAMERA_COUNT, getImportCount(false) + count)
        }
    }

    val day3Diamond: Int
        get() = (100 * PixelABTestManager.getRewardRateForQuests()).toInt()
    val day5Diamond: Int
        get() = (300 * PixelABTestManager.getRewardRateForQuests()).toInt()
    val day7Diamond: Int
        get() = (500 * PixelABTestManager.getRewardRateForQuests()).toInt()

    // tool type ids: 1 hint, 2 bucket, 3 bomb, 4 magic wand, 6 auto paint
    fun incrementByToolType(toolType: Int, count: Int) {
        // Id 5 and any other unlisted id are ignored without error. Canvas and clear counts cannot
        // be changed through this method.
        when (toolType) {
            1 -> {
                incrementHintCount(count)
            }

            2 -> {
                incrementBucketCount(count)
            }

            4 -> {
                incrementMagicWandCount(count)
            }

            3 -> {
                incrementBombCount(count)
            }

            6 -> {
                incrementAutoPaintCount(count)
            }

            else -> {}
        }
    }
}
