package zoom

import android.graphics.PointF
import ui.PixelHintAnimator

/**
 * Moves a DrawPixelViewModel to a point at a given zoom.
 */
class ZoomAnimator(val view: DrawPixelViewModel, center: PointF, scale: Float) {
    private val animator = PixelHintAnimator(view, scale).apply {
        this.center = center
        // The zoom asked for is used as it is.
        fitScale = true
    }

    var duration: Long
        get() = animator.duration
        set(value) {
            animator.duration = value
        }

    /** When false, touches on the view are ignored until the move has ended. */
    var interruptible = true

    fun start() {
        animator.start()
        if (!interruptible) {
            view.inputEnabled = false
            view.runAfterAnimation(Runnable { view.inputEnabled = true })
        }
    }
}
