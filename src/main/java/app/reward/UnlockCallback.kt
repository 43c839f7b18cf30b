package app.reward

import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

/**
 * The video that unlocks a boutique flip: once watched, the flip runs in video mode; otherwise the
 * price button takes taps again.
 */
class UnlockCallback(val fragment: BoutiquePicturesFragment) : VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(finished: Boolean) {
        if (finished) {
            fragment.videoMode = true
            fragment.startFlip()
        } else {
            fragment.requesting = false
        }
    }
}
