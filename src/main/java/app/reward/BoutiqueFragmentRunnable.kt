/*
 * Performs one deferred step on a boutique picture fragment, chosen by mode. Mode 0 starts a 300
 * ms entry animator after a 200 ms delay and plays the Lottie animation. Mode 1 removes the faded
 * content group from layout, mode 2 clears requesting so that another request may start, and any
 * other mode flips the flip layout to its back.
 */
package app.reward

import android.animation.ValueAnimator
import android.view.View
import com.applovin.exoplayer2.ui.EntryAnimationListener
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment

class BoutiqueFragmentRunnable(
    private val fragment: BoutiquePicturesFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val defaultCount = BoutiquePicturesFragment.defaultCount
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.startDelay = 200
                animator.duration = 300
                animator.addUpdateListener(EntryAnimationListener(fragment, 1))
                animator.start()
                fragment.playLottieAnimation()
            }
            1 -> fragment.contentGroup!!.visibility = View.GONE
            2 -> fragment.requesting = false
            else -> fragment.flipLayout?.flipToBack()
        }
    }
}
