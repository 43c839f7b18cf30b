/*
 * Moves a window by copying each animated Int into the layout params' y, then reapplying the
 * params to owner through the WindowManager.
 */
package app.widget

import android.animation.ValueAnimator
import android.view.WindowManager

class WindowParamsAnimator(
    private val params: WindowManager.LayoutParams,
    private val manager: WindowManager,
    private val owner: PanelController,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        params.y = animation.animatedValue as Int
        manager.updateViewLayout(owner, params)
    }
}
