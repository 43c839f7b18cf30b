/*
 * Reacts to a video unlock dialog closing by completing the daily check-in with the rewarded flag
 * fixed at construction.
 */
package com.bradalix.pixel.business.quests;

import com.bradalix.pixel.common.dialog.VideoUnlockDialog;

import dailyquest.DailyQuestsManager;

import java.io.File;

public final class QuestDismissListener implements VideoUnlockDialog.OnDismissListener {
    public final boolean rewarded;

    public QuestDismissListener(boolean z) {
        this.rewarded = z;
    }

    @Override
    public final void onDismiss(boolean z) {
        // A false dismiss flag does nothing, so the check-in is completed only when the dialog
        // reports true.
        if (z) {
            File file = DailyQuestsManager.questFile;
            DailyQuestsManager.completeCheckIn(this.rewarded);
        }
    }
}
