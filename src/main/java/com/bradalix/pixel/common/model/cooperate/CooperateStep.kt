/*
 * Models one cooperate task step: its type and a forward-only state running from not-open to
 * undone, finished and rewarded, plus helpers that build its signed link, tip text and reward
 * list. Rewards come from the cached online config when it lists at least three for this type, and
 * from built-in defaults otherwise.
 */
package com.bradalix.pixel.common.model.cooperate

import android.content.Context
import android.text.Html
import android.util.Base64
import app.ui3.OnlineConfigCache
import com.fenlazo.DeviceIdProvider
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.quests.ToolAndCount
import signing.ByteSigner
import java.net.URLEncoder

class CooperateStep(var type: Int, state: Int = STATE_NOT_OPEN) {
    companion object {
        /**
         * Step type values are not consecutive (1, 3 and 4), and getRewardList matches on exactly
         * these.
         */
        const val TYPE_STEP_1 = 1
        const val TYPE_STEP_2 = 3
        const val TYPE_STEP_3 = 4

        const val STATE_NOT_OPEN = 3000

        const val STATE_UNDONE = 3001

        /**
         * 任务已完成
         */
        const val STATE_FINISHED = 3002

        /**
         * 奖励已领取
         */
        const val STATE_REWARDED = 3003
    }

    var state: Int = state
        private set


    /**
     * Out-of-order calls are silently ignored. For example, markToFinished on a STATE_NOT_OPEN
     * step leaves it STATE_NOT_OPEN.
     */
    fun markToUnDone() {
        if (state == STATE_NOT_OPEN) {
            state = STATE_UNDONE
        }
    }

    fun markToFinished() {
        if (state == STATE_UNDONE) {
            state = STATE_FINISHED
        }
    }

    fun markToRewarded() {
        if (state == STATE_FINISHED) {
            state = STATE_REWARDED
        }
    }

    /**
     * Signs "pixel" + country code + salt + advertising id. The Base64 result is trimmed because
     * Base64.DEFAULT ends the output with a newline.
     */
    fun getTaskUrl(): String {
        // Despite its name, this holds the advertising id, which is both signed and sent as the
        // uuid parameter.
        val timestamp = App.advertisingId

        val context = App.instance!!
        // Holds the country code, not a device id, and it is both signed and sent as countryCode.
        val deviceId = DeviceIdProvider.getCountryCode(context)

        val buffer = """pixel${deviceId}YOUR_SIGN_SALT$timestamp"""

        val base64 = Base64.encodeToString(ByteSigner.sign(buffer.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        // URL-encoding is needed because Base64 output can contain '+', '/' and '='.
        val signature = URLEncoder.encode(base64.trim(), "UTF-8")

        return "https://www.toobit.com/activity/pixel?gameId=pixel&uuid=$timestamp&countryCode=$deviceId&sign=$signature"
    }

    fun getTipString(context: Context): CharSequence {
        // Only type 1 gets the first description, while types 3 and 4 share the second. Each
        // receives coloured font markup as its format argument, which Html.fromHtml turns into
        // styled text.
        val tipText = context.getString(when (type) {
            1 -> R.string.cooperate_hold_desc_1
            else -> R.string.cooperate_hold_desc_2
        }, "<font color='#FF76B8'>hashkey</font>")

        return Html.fromHtml(tipText)
    }

    fun getRewardList(): ArrayList<ToolAndCount> {
        val config = OnlineConfigCache.cachedConfig
        val targetType = type

        config?.let {
            try {
                // A null cooperate or stepList throws here, and the catch logs it and falls
                // through to the defaults.
                for (step in it.cooperate!!.stepList!!) {
                    val rewardList = step.rewardList
                    if (step.type == targetType && !rewardList.isNullOrEmpty()) {
                        if (rewardList.size >= 3) {
                            return rewardList
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        val list = ArrayList<ToolAndCount>()

        // Any type other than the three constants gets an empty list.
        when (targetType) {
            TYPE_STEP_1 -> {
                list.add(ToolAndCount(8, 7))
                list.add(ToolAndCount(5, 200))
                list.add(ToolAndCount(4, 10))
            }

            TYPE_STEP_2 -> {
                list.add(ToolAndCount(8, 15))
                list.add(ToolAndCount(5, 300))
                list.add(ToolAndCount(4, 15))
            }

            TYPE_STEP_3 -> {
                list.add(ToolAndCount(8, 20))
                list.add(ToolAndCount(5, 400))
                list.add(ToolAndCount(4, 20))
            }
        }

        return list
    }
}
