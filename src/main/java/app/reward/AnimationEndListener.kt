/*
 * Runs the follow-up step once an animation ends, and the step depends on kind. For kind 0, a
 * boutique picture fragment fades its content group out and its overlay group in, each over 300
 * ms. It then shows the received image and schedules later steps through BoutiqueFragmentRunnable
 * modes 1, 2 and 3. Any other kind treats the target as a lottery image view that has stopped
 * spinning, and opens a ToolRewardDialog with the reward list for the selected slot.
 */
package app.reward

import android.animation.Animator
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.animation.LinearInterpolator
import app.media.ImageUtils
import app.media.MainThread
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.business.lottery.LotteryImageView
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleAnimationListener
import app.lottery.ui.ToolRewardDialog

class AnimationEndListener(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
) : SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val fragment = target as BoutiquePicturesFragment
                fragment.contentGroup!!.animate().alpha(0.0f)
                    .setDuration(300)
                    .withEndAction(BoutiqueFragmentRunnable(fragment, 1))
                    .start()
                // Alpha goes to zero before the group becomes visible, so the group appears fully
                // transparent and the fade-in starts from nothing.
                fragment.overlayGroup!!.alpha = 0.0f
                fragment.overlayGroup!!.visibility = View.VISIBLE
                fragment.overlayGroup!!.animate().alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(LinearInterpolator())
                    .withEndAction(BoutiqueFragmentRunnable(fragment, 2))
                    .start()
                fragment.thumbnailView?.bindImage(data as PixelImage)
                ImageUtils.playBounceAnimation(fragment.imageView)
                fragment.updatePriceStyle()
                // Mode 3 flips the layout to its back side 500 ms from here, after the 300 ms
                // fades have had time to end.
                MainThread.postDelayedOnMainThread(BoutiqueFragmentRunnable(fragment, 3), 500L)
            }
            else -> {
                val view = target as LotteryImageView
                view.invalidate()
                view.spinning = false
                val context = view.context
                // The dialog needs an Activity, but only the context and its direct base context
                // are checked, and !! throws if neither of them is one.
                val activity: Activity = (if (context is Activity) {
                    context
                } else {
                    val baseContext = (context as ContextWrapper).baseContext
                    if (baseContext is Activity) baseContext else null
                })!!
                val rewards = data as ArrayList<*>
                // Slots are counted backwards from the end. With 8 reward lists and selectedIndex
                // 3, i is 5, while selectedIndex 0 gives 8, which wraps to 0.
                var i = rewards.size - view.selectedIndex
                if (i >= rewards.size) i = 0
                @Suppress("UNCHECKED_CAST")
                val rewardList = rewards[i] as List<Nothing>
                ToolRewardDialog(activity, false).apply {
                    this.activity = activity
                    tools = rewardList
                    val w = this.window
                    w?.setDimAmount(0.9f)
                    show()
                }
            }
        }
    }
}
