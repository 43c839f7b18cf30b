/*
 * Passes a ValueAnimator's Float value as progress to one icon of a bottom bar item: the selected
 * icon when tabIndex is 0, the normal icon otherwise.
 */
package app.tab

import android.animation.ValueAnimator
import com.bradalix.pixel.business.main.tab.BottomBarItemView

class BottomBarLottieUpdater(
    private val tabView: BottomBarItemView,
    private val tabIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        when (tabIndex) {
            0 -> tabView.selectedIcon!!.setProgress(it.animatedValue as Float)
            else -> tabView.normalIcon!!.setProgress(it.animatedValue as Float)
        }
    }
}
