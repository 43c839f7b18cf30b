package ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import app.widget.FillColorView
import kotlin.math.max

/**
 * Moves [view] from where it is to [center] (its current centre when null) and zooms to [scale],
 * at least the scale at which a cell is readable unless [fitScale]. Looping plays it again until
 * cancelled.
 */
class PixelHintAnimator(val view: FillColorView, val scale: Float) : ValueAnimator(),
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    var center: PointF? = null
    var canceled = false
    var isLoop = false
    var fitScale = false

    init {
        setFloatValues(0.0f, 1.0f)
        interpolator = DecelerateInterpolator()
        addUpdateListener(this)
        addListener(this)
    }

    /** Takes the start from the view and sets its target. */
    fun prepare() {
        view.startScale = view.currentScale
        view.startCenter = PointF(view.currentCenter.x, view.currentCenter.y)
        val target = center ?: view.currentCenter
        view.targetCenter = PointF(target.x, target.y)
        view.targetScale = view.clampScale(if (fitScale) scale else max(scale, view.readableScale(view.cellSize)))
        view.pendingAnimation = this
    }

    fun play() = start()

    override fun start() {
        if (view.pendingAnimation !== this) {
            prepare()
        }
        super.start()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (canceled || view.pendingAnimation !== this) {
            return
        }
        val value = animatedValue as Float
        view.currentScale = view.startScale + (view.targetScale - view.startScale) * value
        view.currentCenter.set(
            view.startCenter.x + (view.targetCenter.x - view.startCenter.x) * value,
            view.startCenter.y + (view.targetCenter.y - view.startCenter.y) * value
        )
        view.invalidate()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (view.pendingAnimation !== this) {
            return
        }
        if (isLoop && !canceled) {
            start()
            return
        }
        view.pendingAnimation = null
        view.invalidate()
        view.runAfterAnimation(null)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
