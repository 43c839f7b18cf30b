package tip

import com.bradalix.pixel.business.main.MainActivity
import dailyquest.DailyQuestsManager
import dailyquest.VideoUnlockCallback

/**
 * The check-in dialog queued on the main screen: a finished check-in claims the day's reward;
 * a closed dialog claims nothing.
 */
class CheckInCallback(private val activity: MainActivity) : VideoUnlockCallback {
    override fun onFinish(finished: Boolean) {
        if (finished) {
            DailyQuestsManager.claimCheckInReward(finished)
        }
    }
}
