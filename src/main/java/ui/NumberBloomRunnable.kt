/*
 * Hides a PixelNumberBloomView in three stages chained through runnables. Type 0 waits 300 ms,
 * type 1 fades the view out while scaling it to 1.8 over 300 ms, and the end action, type 2,
 * resets the scale and removes the view from layout.
 */
package ui

import android.view.View
import com.bradalix.pixel.business.edit.widget.PixelNumberBloomView

class NumberBloomRunnable (val bloomView: PixelNumberBloomView, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> bloomView.postDelayed(NumberBloomRunnable(bloomView, 1), 300)
            1 -> {
                // Cancelling any earlier hideAnimator first keeps two fade-outs from running on
                // the same view at once.
                if (bloomView.hideAnimator != null) {
                    bloomView.hideAnimator!!.cancel()
                }
                bloomView.hideAnimator = bloomView.animate()
                    .alpha(0f)
                    .scaleX(1.8f)
                    .scaleY(1.8f)
                    .setDuration(300)
                    .withEndAction(NumberBloomRunnable(bloomView, 2))
                bloomView.hideAnimator?.start()
            }
            else -> {
                // Restore the scale and hide the view after the fade-out
                bloomView.scaleX = 1f
                bloomView.scaleY = 1f
                bloomView.visibility = View.GONE
            }
        }
    }
}
