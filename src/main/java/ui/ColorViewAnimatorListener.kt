/*
 * Forwards animator updates to a PixelColorView: type 0 drives the float check progress and
 * redraws, and any other type passes an Int value to setProgress.
 */
package ui

import android.animation.ValueAnimator
import com.bradalix.pixel.business.edit.widget.PixelColorView

class ColorViewAnimatorListener(val colorView: PixelColorView, val type: Int) :ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The cast needs a float animator, such as one from ValueAnimator.ofFloat; an int
                // animator would throw ClassCastException here.
                colorView.checkProgress = animation.animatedValue as Float
                colorView.invalidate()
                // Reset the progress once the animation has reached its end
                if (colorView.checkProgress == 1.0f) {
                    colorView.checkProgress = -1.0f
                }
            }
            else -> colorView.setProgress(animation.animatedValue as Int)
        }
    }
}
