/*
 * Copies each animated value into the replay view's watermark alpha and redraws only when asked;
 * the animator must produce Int values or the cast throws ClassCastException.
 */
package app.result.render

import android.animation.ValueAnimator
import com.bradalix.pixel.business.result.widget.PixelReplayView

class ReplayAnimatorListener(private val replayView: PixelReplayView,
                             private val invalidateOnUpdate: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        replayView.watermarkAlpha = (animation.animatedValue as Int)
        if (invalidateOnUpdate) replayView.invalidate()
    }
}
