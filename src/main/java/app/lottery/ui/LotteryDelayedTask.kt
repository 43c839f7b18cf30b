/*
 * Runnable posted for the lottery fragment: type 0 starts a short entry animation, and any other
 * type checks once a second whether the "hint" reward video has loaded, then enables the
 * fragment's video unlock button.
 */
package app.lottery.ui

import android.animation.ValueAnimator
import com.applovin.exoplayer2.ui.EntryAnimationListener
import com.bradalix.pixel.business.lottery.LotteryFragment
import com.bradalix.pixel.common.ads.AdsManager

class LotteryDelayedTask(private val f: LotteryFragment, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Runs from 0 to 1 over 300 ms after a 200 ms start delay, so it finishes 500 ms
                // after start(); each frame goes to an EntryAnimationListener with type 3.
                val a = ValueAnimator.ofFloat(0f, 1f)
                a.startDelay = 200
                a.duration = 300
                a.addUpdateListener(EntryAnimationListener(f, 3))
                a.start()
            }

            else -> {
                // Each retry posts a fresh task of type 1, so polling has no retry limit and stops
                // only once isLoaded returns true.
                if (AdsManager.isLoaded("hint")) {
                    f.videoUnlockButton!!.setTypeAndEnable(1012, true)
                } else {
                    // retry until the reward video has loaded
                    f.rootView!!.postDelayed(LotteryDelayedTask(f, 1), 1000)
                }
            }
        }
    }
}
