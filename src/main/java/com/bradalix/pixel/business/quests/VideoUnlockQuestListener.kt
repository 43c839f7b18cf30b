/*
 * Advances every one of today's daily quests with type 1008 by one when the video-unlock dialog
 * closes after a watched reward, then saves the quests once and posts a change event carrying the
 * last matching quest; if no quest matches, nothing is saved or posted.
 */
package com.bradalix.pixel.business.quests

import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.event.DailyQuestsChangedEvent
import com.bradalix.pixel.common.model.quests.DailyQuests
import dailyquest.DailyQuestsManager
import org.greenrobot.eventbus.EventBus

class VideoUnlockQuestListener : VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(hasRewardWatched: Boolean) {
        if (hasRewardWatched) {
            var videoQuest: DailyQuests? = null
            for (dq in DailyQuestsManager.getTodayQuests()) {
                if (dq.type == 1008) {
                    dq.incrementProgress()
                    videoQuest = dq
                }
            }
            if (videoQuest != null) {
                DailyQuestsManager.saveQuests()
                EventBus.getDefault().post(DailyQuestsChangedEvent(videoQuest))
            }
        }
    }
}
