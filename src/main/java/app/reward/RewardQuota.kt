/*
 * Reads the daily reward quota from the key-value store, defaulting to 2 claims.
 */
package app.reward

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.time.TimestampManager
import java.text.SimpleDateFormat

abstract class RewardQuota {

    companion object {
        // Resets the remaining times to 2 once the server day differs from the last reward day
        @JvmStatic
        fun getRemainingTimes(): Int {
            var remainingTimes = AppSetting.getKV().getInt("KEY_BQ_REMAINING_TIMES", 2)
            // Without a known server time the stored count is returned unchanged.
            if (TimestampManager.isHaveServerTime) {
                val now = TimestampManager.getCurrentServerTimeMillis()
                // Days are compared as yyyy-MM-dd strings in the default time zone: a reward at
                // 23:50 and a check at 00:05 the next day differ and restore 2; the default last
                // time of 0 also counts as another day.
                val today = SimpleDateFormat("yyyy-MM-dd").format(now)
                val lastRewardTime = AppSetting.getKV().getLong("KEY_BQ_LAST_REWARD_TIME", 0L)
                val last = SimpleDateFormat("yyyy-MM-dd").format(lastRewardTime)
                if (today != last) {
                    remainingTimes = 2
                    AppSetting.getKV().encode("KEY_BQ_REMAINING_TIMES", remainingTimes)
                }
            }

            return remainingTimes
        }
    }
}
