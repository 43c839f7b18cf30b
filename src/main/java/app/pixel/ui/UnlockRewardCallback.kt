package app.pixel.ui

import android.app.Activity
import com.bradalix.pixel.business.create.local.CreateLocalAdapter
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

/** After the unlock video of the blank-canvas card: opens the canvas-size dialog. */
class UnlockRewardCallback(private val adapter: CreateLocalAdapter, private val activity: Activity) :
    VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(finished: Boolean) {
        if (finished) {
            CreateLocalAdapter.createCanvas(activity)
        }
    }
}
