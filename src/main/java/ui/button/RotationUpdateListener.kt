package ui.button

import android.animation.ValueAnimator
import android.graphics.DashPathEffect
import com.alteria.myapplication.AnimationButton

/**
 * Update listener of AnimationButton's animators. Type 0 draws the check mark along its path,
 * type 1 rounds the corners, type 2 shrinks the button to a square while the text fades.
 */
class RotationUpdateListener(val button: AnimationButton, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The value runs from 1 to 0, so the dash phase reveals the check from its start.
                val length = button.pathMeasure!!.length
                button.dashEffect = DashPathEffect(floatArrayOf(length, length), length * animation.animatedValue as Float)
                button.checkPaint.pathEffect = button.dashEffect
                button.showCheck = true
            }

            1 -> button.cornerRadius = animation.animatedValue as Int

            else -> {
                val offset = animation.animatedValue as Int
                button.padding = offset
                button.textPaint.alpha = 255 - 255 * offset / button.squareOffset
            }
        }
        button.invalidate()
    }
}
