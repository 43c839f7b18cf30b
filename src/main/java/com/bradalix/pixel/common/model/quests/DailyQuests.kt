/*
 * Models one daily quest: its kind, target count, progress and a three-step state that moves from
 * undone to finished to rewarded. Progress calls advance the state. The reward getter builds the
 * tools each kind pays out, and giveReward credits them to the user, posting a tool-count event
 * for bucket, bomb and wand. Display labels come from string resources chosen by kind.
 */
package com.bradalix.pixel.common.model.quests

import android.text.Html

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.user.UserProxy

import org.greenrobot.eventbus.EventBus

/**
 * extras is read only for check-in quests, where a Boolean true raises the diamond reward.
 */
class DailyQuests(
    var type: Int,
    var count: Int,
    var createTime: Long,
    var curCount: Int = 0,
    var state: Int = STATE_UNDONE,
    var extras: Any? = null
) {

    // Tool types: 2 bucket, 3 bomb, 4 magic wand, 5 diamond, 9 lottery
    val rewardList: ArrayList<ToolAndCount> get() {
        // The list is built fresh on every read, so it follows the current A/B test values; kinds
        // with no branch here, including TYPE_ALL_DONE, get an empty list.
        val rewardList = ArrayList<ToolAndCount>()
        when(type) {
            TYPE_SHARE -> {
                rewardList.add(ToolAndCount(2, 1))
                rewardList.add(ToolAndCount(3, 1))
            }
            TYPE_EDIT_IMAGE -> {
                rewardList.add(ToolAndCount(2, 2))
                rewardList.add(ToolAndCount(4, 2))
                if (PixelABTestManager.isOpenLottery()) {
                    rewardList.add(ToolAndCount(9, 1))
                }
            }
            TYPE_EDIT_BLOCK -> {
                rewardList.add(ToolAndCount(4, 1))
                rewardList.add(ToolAndCount(3, 1))
            }
            TYPE_USE_BOMB -> {
                rewardList.add(ToolAndCount(4, 1))
                rewardList.add(ToolAndCount(2, 1))
            }
            TYPE_USE_MAGIC_WAND -> {
                rewardList.add(ToolAndCount(2, 1))
                rewardList.add(ToolAndCount(3, 1))
            }
            TYPE_USE_BUCKET -> {
                rewardList.add(ToolAndCount(4, 1))
                rewardList.add(ToolAndCount(3, 1))
            }
            TYPE_CHECK_IN -> {
                // A true value pays 30 diamonds and false pays 5; a missing or non-Boolean value
                // falls back to 5.
                val checkInType = extras as? Boolean
                if (checkInType != null) {
                    rewardList.add(ToolAndCount(5, if (checkInType) 30 else 5))
                } else {
                    rewardList.add(ToolAndCount(5, 5))
                }
                rewardList.add(ToolAndCount(4, 1))
            }
            TYPE_WATCH_VIDEO -> {
                // The product is truncated, so a rate of 1.5 gives 45 diamonds and a rate of 0.9
                // gives 27.
                rewardList.add(ToolAndCount(5, (30 * PixelABTestManager.getRewardRateForQuests()).toInt()))
                rewardList.add(ToolAndCount(4, 1))
                if (PixelABTestManager.isOpenLottery()) {
                    rewardList.add(ToolAndCount(9, 1))
                }
            }
        }
        return rewardList
    }

    fun giveReward() {
        // Read once, since each access of the getter builds a new list.
        val rewardList = this.rewardList
        for (toolAndCount in rewardList) {
            // Only bomb, bucket and wand post ToolCountChangedEvent; diamonds and lottery only
            // update the user, and tool types with no branch are skipped.
            when(toolAndCount.toolType) {
                3 -> {
                    UserProxy.incrementBombCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(3))
                }
                2 -> {
                    UserProxy.incrementBucketCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(2))
                }
                4 -> {
                    UserProxy.incrementMagicWandCount(toolAndCount.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(4))
                }
                5 -> {
                    UserProxy.incrementDiamond(toolAndCount.count)
                }
                9 -> {
                    UserProxy.incrementLottery(toolAndCount.count)
                }
            }
        }
    }

    val progressLabel: CharSequence get() {
        val resId = when (type) {
            TYPE_SHARE -> R.string.daily_quest_progress_share
            TYPE_EDIT_IMAGE -> R.string.daily_quest_progress_edit
            TYPE_EDIT_BLOCK -> R.string.daily_quest_progress_block
            TYPE_USE_BOMB -> R.string.daily_quest_progress_use_bomb
            TYPE_USE_MAGIC_WAND -> R.string.daily_quest_progress_use_magic_wand
            TYPE_USE_BUCKET -> R.string.daily_quest_progress_use_bucket
            TYPE_CHECK_IN -> R.string.daily_quest_progress_check_in
            TYPE_WATCH_VIDEO -> R.string.daily_quest_progress_watch_video
            else -> -1
        }
        // Kinds with no branch map to -1 and yield an empty label instead of a resource lookup.
        return if (resId > 0) {
            App.getInstance()!!.getString(resId)
        } else ""
    }

    fun getProgressLabelFroLibBanner(): CharSequence {
        // The all-done placeholder has no progress to show, so it gets a fixed message.
        if (type == TYPE_ALL_DONE) {
            return App.getInstance()!!.getString(R.string.daily_quests_all_down)
        }
        val progressLabel = this.progressLabel.toString()
        val curCount = this.curCount
        val count = this.count
        // Appends the progress as tinted text, so curCount 1 and count 3 give the label followed
        // by (1/3).
        return Html.fromHtml("$progressLabel <font color='#FF6EB7'>($curCount/$count)</font>")
    }

    fun incrementProgress(byCount: Int = 1) {
        // curCount keeps growing past count, but only the first crossing of the target changes
        // state; with count 3 and curCount 2, adding 1 reaches 3 and sets STATE_FINISHED.
        curCount += byCount
        val curProgress = curCount
        if (state == STATE_UNDONE && curProgress >= count) {
            state = STATE_FINISHED
        }
    }

    fun changeToRewardStateIfCan(): Boolean {
        // Returns true only on the step from finished to rewarded, so a repeat call or a call on
        // an undone quest returns false.
        if (state == STATE_FINISHED) {
            state = STATE_REWARDED
            return true
        }
        return false
    }

    fun isAllDone(): Boolean {
        return type == TYPE_ALL_DONE
    }

    val isFinishedState: Boolean get() {
        return state == STATE_FINISHED
    }

    val isUndoneState: Boolean get() {
        return state == STATE_UNDONE
    }

    /**
     * Equality and hashCode use only type and count, so quests that differ in progress, state,
     * time or extras compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DailyQuests

        if (type != other.type) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + count
        return result
    }

    companion object {
        /**
         * The type codes (1001 to 1008 and 2000) and the state codes (2001 to 2003) don't overlap.
         */
        const val TYPE_ALL_DONE = 2000
        const val TYPE_SHARE = 1001
        const val TYPE_EDIT_IMAGE = 1002
        const val TYPE_EDIT_BLOCK = 1003
        const val TYPE_USE_BOMB = 1004
        const val TYPE_USE_BUCKET = 1005
        const val TYPE_USE_MAGIC_WAND = 1006
        const val TYPE_CHECK_IN = 1007
        const val TYPE_WATCH_VIDEO = 1008

        const val STATE_UNDONE = 2001
        const val STATE_FINISHED = 2002
        const val STATE_REWARDED = 2003

        fun createForAllDone(): DailyQuests {
            // The quest starts as rewarded, so it never reports finished, and
            // changeToRewardStateIfCan returns false for it.
            val dailyQuests = DailyQuests(TYPE_ALL_DONE, 1, System.currentTimeMillis(), 2003)
            dailyQuests.state = STATE_REWARDED
            return dailyQuests
        }
    }

}
