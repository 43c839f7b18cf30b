/*
 * Forwards ValueAnimator ticks to one of several animation owners, chosen by the integer type
 * given at construction. The source is cast to the object whose state changes, and the target to
 * the object that holds it and redraws. For types 0 to 2, each tick recomputes every rect's
 * current position from its start, its end and the animated value via scaleOffset, then asks the
 * view to redraw. On the final value 1.0 the listener removes the animator from its owner's list
 * and clears its fillArea, so draw code skips it. Type 3 drives a ripple's y and fading alpha, and
 * every other type goes to FamilyScenePoint.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.dispatch.scaleOffset
import app.mirror.MirrorRectAnimator
import app.pixel.fill.FillAnimator
import app.pixel.fill.RectAnimator
import app.result.render.BackgroundDotAnimator
import com.bradalix.pixel.business.create.draw.DrawImageView
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.business.result.widget.ResultBackgroundView
import com.bradalix.pixel.common.model.family.FamilyScenePoint

/**
 * The casts in onAnimationUpdate must match type: a source or target of the wrong class throws
 * ClassCastException on the first tick.
 */
class AnimationUpdateListener(
    val type: Int,
    val source: Any,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.type) {
            0 -> {
                val paintAnimator = this.source as DrawRectAnimator
                val paintAnimatorLayer = this.target as DrawAnimatorLayer
                val value = valueAnimator.animatedValue as Float
                val rectList: MutableList<AnimatedRect> = paintAnimator.rectList
                val it = rectList.iterator()
                while (it.hasNext()) {
                    val paintRect = it.next()
                    paintRect.currentX = scaleOffset(paintRect.endX, paintRect.startX, value, paintRect.startX)
                    paintRect.currentY = scaleOffset(paintRect.endY, paintRect.startY, value, paintRect.startY)
                }
                (paintAnimatorLayer.imageView as DrawImageView).postInvalidate()
                // DrawRectAnimator sets float values 0 to 1, so the last frame reports exactly
                // 1.0. Removing the animator here and nulling fillArea is what makes
                // DrawAnimatorLayer.draw stop painting it.
                if (value == 1.0f) {
                    paintAnimatorLayer.animators.remove(paintAnimator)
                    paintAnimator.fillArea = null
                }
            }

            1 -> {

                val mirrorPaintAnimator = this.source as MirrorRectAnimator
                val mirrorPaintAnimatorLayer = this.target as DrawAnimatorLayer
                val value = valueAnimator.animatedValue as Float

                val rectList = mirrorPaintAnimator.rectList
                val it = rectList.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    next.currentX = scaleOffset(next.endX, next.startX, value, next.startX)
                    next.currentY = scaleOffset(next.endY, next.startY, value, next.startY)
                }
                (mirrorPaintAnimatorLayer.imageView as MirrorImageView).postInvalidate()
                // Same end-of-run cleanup as type 0, for MirrorRectAnimator, so the mirror view
                // stops drawing it.
                if (value == 1.0f) {
                    mirrorPaintAnimatorLayer.animators.remove(mirrorPaintAnimator)
                    mirrorPaintAnimator.fillArea = null
                }
            }

            2 -> {
                val rectAnimator = this.source as RectAnimator
                val fillAnimator = this.target as FillAnimator
                val value = valueAnimator.animatedValue as Float

                val particles = rectAnimator.particles
                val it = particles.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    next.currentX = scaleOffset(next.endX, next.startX, value, next.startX)
                    next.currentY = scaleOffset(next.endY, next.startY, value, next.startY)
                }
                // Unlike types 0 and 1, the owner here is a FillAnimator, which exposes its own
                // view and activeAnimators list.
                fillAnimator.view.postInvalidate()

                if (value == 1.0f) {
                    fillAnimator.activeAnimators.remove(rectAnimator)
                    rectAnimator.fillArea = null
                }
            }

            3 -> {
                val colorPulseAnimator = this.source as BackgroundDotAnimator
                val resultBackgroundView = this.target as ResultBackgroundView
                colorPulseAnimator.y = valueAnimator.animatedValue as Float
                // Alpha fades with the raw fraction: fraction 0 gives 255, 0.5 gives (0.5 *
                // 255).toInt() = 127, and 1 gives 0.
                colorPulseAnimator.paint.alpha = ((1 - valueAnimator.animatedFraction) * 255).toInt()
                resultBackgroundView.postInvalidate()
                // Removal happens only when the value equals endY exactly as a float. If it
                // never matches exactly, the ripple stays in the list.
                if (colorPulseAnimator.y == colorPulseAnimator.endY) {
                    resultBackgroundView.ripples.remove(colorPulseAnimator)
                }
            }

            else -> FamilyScenePoint.onAlphaAnimationUpdate(source as FamilyScenePoint, target as View, valueAnimator)
        }
    }
}
