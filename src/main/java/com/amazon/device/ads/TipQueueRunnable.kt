package com.amazon.device.ads

import android.app.Dialog
import app.quests.tip.PixelTipPopup

/**
 * Small main-thread tasks chosen by [kind]: 3 shows the next dialog waiting in
 * PixelTipPopup.pendingTips; 2, what the draw screen runs once its loading view is gone, does
 * nothing.
 */
class TipQueueRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                PixelTipPopup.tipScheduled = false
                if (PixelTipPopup.pendingTips.isNotEmpty()) {
                    (PixelTipPopup.pendingTips.removeAt(0) as Dialog).show()
                }
            }
            else -> {}
        }
    }
}
