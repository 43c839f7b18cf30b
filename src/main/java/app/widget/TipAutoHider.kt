/*
 * Hides a tip in two steps: step 0 waits 3 seconds and fades the content out over 300 ms, then
 * runs step 1, which sets the view GONE.
 */
package app.widget

import android.view.View
import com.bradalix.pixel.business.main.widget.UnFinishImageTipView

class TipAutoHider(
    private val tipView: UnFinishImageTipView,
    private val step: Int,
) : Runnable {
    override fun run() {
        when (step) {
            0 -> tipView.contentView!!.animate().setStartDelay(3000L).alpha(0f).setDuration(300L).withEndAction(TipAutoHider(tipView, 1))
            else -> tipView.visibility = View.GONE
        }
    }
}
