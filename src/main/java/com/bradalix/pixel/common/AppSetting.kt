/*
 * Keeps app-wide settings and counters in the MMKV store returned by kv. Each typed property
 * decodes its key with a default in the getter and encodes straight back in the setter. init
 * records the first-install version code and first-open time; useDay, isEnhancedAD and
 * isCanShowCheckInDialog read these. Daily checks store a millisecond timestamp and compare it
 * with DateUtils.isToday, so they lapse on their own when the day changes. Lists are saved as one
 * comma-joined string through writeCollection and readList, and the daily draw count uses this as
 * a [timestamp, count] pair.
 */
package com.bradalix.pixel.common

import android.text.format.DateUtils
import com.fenlazo.DateUtils2
import com.bradalix.pixel.App
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.user.UserProxy
import com.tencent.mmkv.MMKV
import app.media.AppUtils
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.min
import com.fenlazo.MmkvStorage

object AppSetting {

    const val KEY_GUIDE_FIRST_INTO = "KEY_GUIDE_FIRST_INTO"
    const val KEY_GUIDE_FIRST_INTO_3D = "KEY_GUIDE_FIRST_INTO_3D"
    const val KEY_GUIDE_AUTO_PAINT = "KEY_GUIDE_AUTO_PAINT"
    /**
     * The stored key string differs from the constant's name. Changing the string makes values
     * already saved under the old key unreadable.
     */
    const val KEY_SHOW_COOPERATE_GUIDE = "KEY_SHOW_COOPERATE_GUIDE2"
    const val KEY_FIRST_USE_CLEAR = "KEY_FIRST_USE_CLEAR"

    /**
     * As with the cooperate-guide key, the stored string carries a suffix the constant name lacks,
     * and it must stay as is to keep saved values.
     */
    const val KEY_OPEN_SOUNDS = "KEY_OPEN_SOUNDS3"
    const val KEY_TODAY_DRAW_PIC_COUNT = "KEY_TODAY_DRAW_PIC_COUNT"

    /**
     * 是否已经显示过评分弹窗
     */
    const val KEY_SHOW_RATE_US_DLG = "KEY_SHOW_RATE_US_DLG"


    const val KEY_FAMILY_UNLOCK_SID = "KEY_FAMILY_UNLOCK_SID"
    const val KEY_FAMILY_SCENE_COUNT = "KEY_FAMILY_SCENE_COUNT"


    const val KEY_HIDE_COMPLETE = "KEY_HIDE_COMPLETE"
    const val KEY_HIDE_COMPLETE_GUIDE = "KEY_HIDE_COMPLETE_GUIDE"
    const val KEY_SHOW_FAMILY_DLG = "KEY_SHOW_FAMILY_DLG"

    /**
     * 自动变色
     */
    const val KEY_AUTO_SWITCH = "KEY_AUTO_SWITCH"
    const val KEY_BONUS_TOOL = "KEY_BONUS_TOOL"
    const val KEY_GUIDE_MAGIC = "KEY_GUIDE_MAGIC"
    const val KEY_GUIDE_BUCKET = "KEY_GUIDE_BUCKET"
    const val KEY_GUIDE_HINT = "KEY_GUIDE_HINT"
    const val KEY_GUIDE_BOMB = "KEY_GUIDE_BOMB"
    const val KEY_GUIDE_DOUBLE_SWITCH = "KEY_GUIDE_DOUBLE_SWITCH"
    const val KEY_LC_REWARD_IDS = "KEY_LC_REWARD_IDS"
    const val KEY_NEW_DAILY_FIRST_CALC = "KEY_NEW_DAILY_FIRST_CALC"
    const val KEY_RED_DOT_QUESTS = "KEY_RED_DOT_QUESTS"

    /**
     * 渠道
     */
    const val KEY_INSTALL_SOURCE = "KEY_INSTALL_SOURCE"

    /**
     * The stored key is "KEY_IS_TEST_MODE", not the constant's name. Both the cache and the store
     * use this key.
     */
    private const val KEY_SHOW_TEST_IMAGE = "KEY_IS_TEST_MODE"

    private const val KEY_FIRST_INSTALL_VERSION_CODE = "KEY_FIRST_INSTALL_VERSION_CODE"

    /**
     * 首次打开时间
     */
    private const val KEY_FIRST_OPEN_TIME = "KEY_FIRST_OPEN_TIME"

    /**
     * 最后一次激活App的时间
     */
    private const val KEY_LAST_OPEN_TIME = "KEY_LAST_OPEN_TIME"

    private const val KEY_CLICK_DAILY_OPEN_TIME = "KEY_CLICK_DAILY_OPEN_TIME"

    /**
     * 强制取消会员状态
     */
    private const val KEY_FORCE_CANCEL_VIP = "KEY_FORCE_CANCEL_VIP"

    /**
     * 签到限时礼包
     */
    const val KEY_LAST_SHOW_CHECK_IN_DLG_TIME = "KEY_LAST_SHOW_CHECK_IN_DLG_TIME"

    /**
     * 上次显示视频广告的时间
     */
    const val KEY_LAST_SHOW_BK_VIDEO_AD_TIME = "KEY_LAST_SHOW_BK_VIDEO_AD_TIME"

    /**
     * 最后一次显示插屏广告的时间
     */
    const val KEY_LAST_SHOW_MID_AD_TIME = "KEY_LAST_SHOW_MID_AD_TIME"

    /**
     * 最后一次显示大礼包后的广告时间
     */
    const val KEY_LAST_SHOW_AP_DLG_TIME = "KEY_LAST_SHOW_AP_DLG_TIME"

    /**
     * 最后一次领取免费纹理时间
     */
    const val KEY_LAST_FREE_TEXTURE_TIME = "KEY_LAST_FREE_TEXTURE_TIME"

    /**
     * 是否已经上报了今天活跃的推送
     */
    private const val KEY_LAST_SEND_ONLINE_PUSH_TIME = "KEY_LAST_SEND_ONLINE_PUSH_TIME"

    /**
     * 是否第一次使用纹理
     */
    const val KEY_FIRST_RANDOM_TEXTURE = "KEY_FIRST_RANDOM_TEXTURE"

    /**
     *  首次打开镜像
     */
    const val KEY_FIRST_OPEN_MIRROR = "KEY_FIRST_OPEN_MIRROR"

    /**
     * 最后一次编辑的图片ID
     */
    const val KEY_LAST_EDIT_IMAGE_ID = "KEY_LAST_EDIT_IMAGE_ID"

    /**
     * 记录下是否使用了测试服务器
     */
    private const val KEY_USE_TEST_SERVER = "KEY_USE_TEST_SERVER"

    /**
     * 使用过的调色板索引
     */
    const val KEY_DRAW_PALETTES_INDEX = "KEY_DRAW_PALETTES_INDEX"


    const val KEY_BQ_REMAINING_TIMES = "KEY_BQ_REMAINING_TIMES"
    const val KEY_BQ_LAST_REWARD_TIME = "KEY_BQ_LAST_REWARD_TIME"
    const val KEY_BQ_GOT_IMAGE_ID_LIST = "KEY_BQ_GOT_IMAGE_ID_LIST"

    const val DEFAULT_GOODS_COUNT = 3

    /**
     * Both steps write only when no value is stored yet, so later calls keep the first recorded
     * values.
     */
    fun init() {
        // 初始化首次安装的VersionCode
        initFirstInstallVersionCodeIfCan()
        initFirstOpenTimeIfCan()
    }


    /**
     * Held only in memory, so it is false again on every process start.
     */
    var isOpenedGame = false

    /**
     * 首次安装的VersionCode
     */
    fun initFirstInstallVersionCodeIfCan() {
        // A value of 0 or less means nothing is recorded. If package info can't be read, 0 is
        // written and the next call tries again.
        if (firstInstallVersionCode <= 0) {
            // 缓存的PackageInfo为空时先读取一次
            if (AppUtils.packageInfo == null) {
                try {
                    // The result is cached in AppUtils.packageInfo, which other code also reads.
                    // On any exception it is reset to null, so a failed lookup leaves no partial
                    // value.
                    AppUtils.packageInfo = App.instance!!.packageManager
                        .getPackageInfo(App.instance!!.packageName, 0)
                } catch (e: Exception) {
                    AppUtils.packageInfo = null
                }
            }
            var versionCode = 0
            val info = AppUtils.packageInfo
            if (info != null) {
                versionCode = info.versionCode
            }
            kv.encode(KEY_FIRST_INSTALL_VERSION_CODE, versionCode)
        }
    }

    /**
     * 首次打开的时间
     */
    private fun initFirstOpenTimeIfCan() {
        // Written once and never overwritten. Until init runs, firstOpenTime reads 0.
        if (firstOpenTime <= 0) {
            kv.encode(KEY_FIRST_OPEN_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Reads today's count, which is 0 if the stored timestamp is not from today, and writes [now,
     * count + 1]. For example, a stored pair from yesterday with count "5" becomes [now, "1"].
     */
    fun incrementTodayDrawPicCount() {
        val count = todayDrawPicCount
        val list = ArrayList<String>()
        list.add(System.currentTimeMillis().toString())
        list.add((count + 1).toString())
        writeCollection(KEY_TODAY_DRAW_PIC_COUNT, list)
    }

    fun markNotFirstUseClearTool() {
        kv.encode(KEY_FIRST_USE_CLEAR, false)
    }

    fun setInstallSource(network: String) {
        kv.encode(KEY_INSTALL_SOURCE, network)
        // Each call also sends an install_from analytics event carrying the same network value.
        Analyze.sendEvent("install_from" , "from", network)
    }

    fun isInstallFromOrganic(): Boolean {
        val source = kv.decodeString(KEY_INSTALL_SOURCE, null)
        // Requires an exact, case-sensitive match; "organic" or a missing value gives false.
        return source != null && "Organic" == source
    }

    fun markTodaySendFinishOnlinePush() {
        kv.encode(KEY_LAST_SEND_ONLINE_PUSH_TIME, System.currentTimeMillis())
    }

    fun markTodayUsedFreeTexture() {
        kv.encode(KEY_LAST_FREE_TEXTURE_TIME, System.currentTimeMillis())
    }

    fun markTodayShowCheckInDialog() {
        kv.encode(KEY_LAST_SHOW_CHECK_IN_DLG_TIME, System.currentTimeMillis())
    }

    /**
     * 是否已经发送过上线推送今日了
     */
    fun isTodaySendFinishOnlinePush(): Boolean {
        // The default 0L is the 1970 epoch, which is never today, so this stays false until the
        // mark is written.
        return DateUtils.isToday(kv.decodeLong(KEY_LAST_SEND_ONLINE_PUSH_TIME, 0L))
    }

    val isFirstUseClearTool: Boolean get() = kv.decodeBool(KEY_FIRST_USE_CLEAR, true)

    /**
     * 是否需要展示签到的弹窗
     */
    val isCanShowCheckInDialog: Boolean
        get() = this.useDay >= 1 && this.todayDrawPicCount == 1
                && !UserProxy.isVip()
                && !DateUtils.isToday(kv.decodeLong(KEY_LAST_SHOW_CHECK_IN_DLG_TIME, 0L))

    /**
     * When the first-install version code was never recorded, it reads 0 and this is false.
     */
    val isEnhancedAD: Boolean get() = firstInstallVersionCode >= 76

    /**
     * Test-image mode forces true whatever is stored. The setter writes only the stored flag, so
     * setting false while test mode is on still reads true.
     */
    var isAutoSwitchColor: Boolean
        get() = kv.decodeBool(KEY_AUTO_SWITCH,false) || isShowTestImage
        set(value) {
            kv.encode(KEY_AUTO_SWITCH, value)
        }

    var isUseTestServer: Boolean
        get() = kv.decodeBool(KEY_USE_TEST_SERVER, false)
        set(value) {
            kv.encode(KEY_USE_TEST_SERVER, value)
        }

    /**
     * Reads 0 until initFirstInstallVersionCodeIfCan has stored a positive value.
     */
    val firstInstallVersionCode: Int
        get() = kv.decodeInt(KEY_FIRST_INSTALL_VERSION_CODE, 0)

    val firstOpenTime: Long
        get() = kv.decodeLong(KEY_FIRST_OPEN_TIME, 0)

    var lastOpenTime: Long
        get() = kv.decodeLong(KEY_LAST_OPEN_TIME, 0)
        set(value) {
            kv.encode(KEY_LAST_OPEN_TIME, System.currentTimeMillis())
        }

    /**
     * 最后一次点击Daily按钮的时间
     */
    var lastClickDailyTime: Long
        get() = kv.decodeLong(KEY_CLICK_DAILY_OPEN_TIME, 0)
        set(value) {
            kv.encode(KEY_CLICK_DAILY_OPEN_TIME, System.currentTimeMillis())
        }

    /**
     * 首次打开到现在的天数
     */
    val useDay: Int
        get() {
            // If init has not run, firstOpenTime is 0 and the span is measured from epoch 0.
            return DateUtils2.daysBetween(firstOpenTime, System.currentTimeMillis())
        }

    /**
     * 今天是否已经使用过免费的纹理了
     */
    val isTodayUsedFreeTexture: Boolean
        get() {
            return DateUtils.isToday(kv.decodeLong(KEY_LAST_FREE_TEXTURE_TIME, 0L))
        }

    var isHideComplete: Boolean
        get() = kv.decodeBool(KEY_HIDE_COMPLETE, false)
        set(value) { kv.encode(KEY_HIDE_COMPLETE, value) }

    var isHideCompleteGuide: Boolean
        get() = kv.decodeBool(KEY_HIDE_COMPLETE_GUIDE, false)
        set(value) { kv.encode(KEY_HIDE_COMPLETE_GUIDE, value) }

    var isForceCancelVip: Boolean
        get() = kv.decodeBool(KEY_FORCE_CANCEL_VIP, false)
        set(value) { kv.encode(KEY_FORCE_CANCEL_VIP, value) }

    /**
     * 是否第一次使用随机纹理
     */
    var isFirstRandomTexture: Boolean
        get() {
            return kv.decodeBool(KEY_FIRST_RANDOM_TEXTURE, true)
        }
        set(value) {
            kv.encode(KEY_FIRST_RANDOM_TEXTURE, value)
        }


    /**
     * 缓存的测试模式开关
     */
    private var showTestImageCache: Boolean? = null
    /**
     * The store is read only on the first access. After that the cached value is returned, and the
     * setter updates the cache and the store together.
     */
    var isShowTestImage: Boolean
        get() {
            if (showTestImageCache == null) {
                showTestImageCache = kv.decodeBool(KEY_SHOW_TEST_IMAGE, false)
            }
            return showTestImageCache!!
        }
        set(value) {
            showTestImageCache = value
            kv.encode(KEY_SHOW_TEST_IMAGE, value)
        }


    /**
     * 今天的第几张图片了
     */
    val todayDrawPicCount: Int
        get() {
            // Returns 0 unless exactly two entries are stored and the first is a timestamp from
            // today.
            val list = this.readList(KEY_TODAY_DRAW_PIC_COUNT)
            if (list.size == 2 && DateUtils.isToday(list[0].toLong())) {
                return list[1].toInt()
            }
            return 0
        }

    val todayDrawPicRank: String
        get() {
            val count = this.todayDrawPicCount.toDouble()
            // Dividing by ln(Math.E), which is 1, leaves the natural log. With count 1, the log
            // term is 0 and rate falls in 0.30 to 0.35 ("30.00" to "35.00"). With count 10, it is
            // about 0.23 × 2.303 + 0.3 ≈ 0.83, plus at most 0.005. The random term shrinks as
            // count grows.
            var rate = 0.23 * ln(count) / ln(Math.E) + 0.3 + Math.random() * 0.05 / count
            // From 21 pictures on, 0.23 × ln 21 + 0.3 ≈ 1.0002, so the cap applies and the result
            // is "99.99".
            rate = min(rate, 0.9999)
            // DecimalFormat uses the default locale's symbols, so the decimal separator can be a
            // comma.
            val df = DecimalFormat("0.00")
            return df.format(rate * 100)
        }

    /**
     * Callers use kv or getKV(). Each access asks MmkvStorage for the default store again.
     */
    val kv: MMKV get() = MmkvStorage.getInstance().getMmkv()

    fun getKV(): MMKV = kv

    var lastSceneCount: Int
        get() { return kv.decodeInt(KEY_FAMILY_SCENE_COUNT, -1) }
        set(value) { kv.encode(KEY_FAMILY_SCENE_COUNT, value) }


    /**
     * Entries must not contain commas, or readList splits them into several entries. An empty list
     * removes the key, and readList then returns an empty list.
     */
    fun writeCollection(key: String, list: List<String>) {
        if (list.isNotEmpty()) {
            val sb = StringBuilder()
            for (i in list.indices) {
                sb.append(list[i])
                if (i < list.size - 1) {
                    sb.append(",")
                }
            }
            kv.encode(key, sb.toString())
        } else {
            kv.removeValueForKey(key)
        }
    }

    /**
     * A missing key gives an empty list. A decode exception is printed and also yields an empty
     * list.
     */
    fun readList(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            val value = kv.decodeString(key, null)
            if (value != null) {
                list.addAll(value.split(","))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
