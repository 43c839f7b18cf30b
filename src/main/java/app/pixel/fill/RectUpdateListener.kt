/*
 * Per-frame hook for a FillRipple: it copies the animated value into progress and redraws the
 * view. When the value reaches the diagonal end value, it removes the ripple from host ripples and
 * runs the callback.
 */
package app.pixel.fill

import android.animation.ValueAnimator

class RectUpdateListener(
    private val ripple: FillRipple,
    private val animator: FillRippleHost,
    private val maxValue: Float,
    private val callback: androidx.room.ActionRunnable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        ripple.progress = animatedValue
        animator.view.invalidate()
        if (ripple.progress == maxValue) {
            animator.ripples.remove(ripple)
            callback.run()
        }
    }
}
