package com.bradalix.pixel.business.quests

import android.app.Activity
import com.bradalix.pixel.common.ui.SecondActivity

/**
 * Where the lottery icon of the quests screen leads: the lucky wheel. from names the entry for
 * the caller's bookkeeping.
 */
object Router {
    const val FROM_QUESTS_DIALOG = "quests_dialog"

    @JvmStatic
    fun startQuizFirstDialog(activity: Activity, from: String) {
        SecondActivity.toLotteryActivity(activity)
    }
}
