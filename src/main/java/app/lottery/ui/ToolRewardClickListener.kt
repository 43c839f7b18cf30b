/*
 * Handles the two buttons of ToolRewardDialog: type RV shows the "hint" reward video, and any
 * other type grants the tools at their shown counts and closes the dialog.
 */
package app.lottery.ui

import android.view.View
import com.bradalix.pixel.common.ads.AdsManager
import app.texture.AdRewardListener

class ToolRewardClickListener(private val dialog: ToolRewardDialog, private val type: Int):
    View.OnClickListener {

    companion object {
        const val RV = 0
    }

    override fun onClick(view: View?) {
        when (type) {
            // The dialog is dismissed only when showRewardVideo returns true; otherwise it stays
            // open and the confirm button still works.
            RV -> {
                // reward video
                if (AdsManager.showRewardVideo(
                        dialog.activity,
                        "hint",
                        AdRewardListener(dialog, 3)
                    )
                ) {
                    dialog.dismiss()
                }
            }
            else -> {
                // A multiplier of 1 keeps every count unchanged and skips the interstitial time
                // update in grantRewards.
                dialog.grantRewards(1)
                dialog.dismiss()
            }
        }
    }
}
