/*
 * Handles the end of a video unlock for QVSFragment. On success it opens the diamond unlock dialog
 * on the fragment's activity; on failure it passes false to DailyQuestsManager.completeCheckIn.
 */
package com.bradalix.pixel.business.quests

import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import dailyquest.DailyQuestsManager
import dailyquest.VideoUnlockCallback

class VideoUnlockListener(private val fragment: QVSFragment): VideoUnlockCallback{
    override fun onFinish(success: Boolean) {
        if (success) {
            VideoUnlockDialog.showUnlockForDiamond(fragment.requireActivity(),
                QuestDismissListener(success))
        }   else {
            DailyQuestsManager.completeCheckIn(success)
        }
    }
}
