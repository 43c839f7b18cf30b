/*
 * Holds one badge level: its limit, a reward list, the time it was achieved, with 0 meaning never,
 * and a state that markAchieve sets to finished and markReward to rewarded; waitReward is true
 * once achieved until the reward is marked.
 */
package com.bradalix.pixel.common.model.badges

import com.fenlazo.DateUtils2
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.quests.ToolAndCount
import java.util.Date

class BadgesLevel(
    var limit: Int,
    var achieveTime: Long = 0,
    var state: Int = STATE_UNDONE,
    var rewardList: ArrayList<ToolAndCount>,
) {

    /**
     * Copies only the saved progress state; limit and rewards stay as configured.
     */
    fun copyFrom(badgesLevel: BadgesLevel) {
        achieveTime = badgesLevel.achieveTime
        state = badgesLevel.state
    }

    fun getAchieveTimeStr(): String {
        return if (achieveTime <= 0) App.getInstance()!!.getString(R.string.badges_not_obtained)
        else "- ${
            DateUtils2.getDateFormat("yyyy.MM.dd").format(Date(achieveTime))
        } -"
    }

    fun markAchieve() {
        achieveTime = System.currentTimeMillis()
        state = STATE_FINISHED
    }

    fun waitReward(): Boolean {
        return achieveTime > 0 && state != STATE_REWARDED
    }

    fun markReward() {
        state = STATE_REWARDED
    }

    companion object {
        const val STATE_UNDONE = 3001
        const val STATE_FINISHED = 3002
        const val STATE_REWARDED = 3003
    }
}
