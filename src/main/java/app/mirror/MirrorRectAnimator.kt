package app.mirror

import android.graphics.Color
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import app.animation.AnimatedRect
import app.animation.AnimationUpdateListener
import app.animation.DrawAnimatorLayer
import app.pixel.fill.RectAnimatorBase
import com.bradalix.pixel.common.model.pixel.FillArea
import java.util.Random

/**
 * Fill animation of the mirror canvas, as DrawRectAnimator: up to one square per owner offset
 * direction flies out of the cell centre; listener type 1 moves them and removes the animator.
 */
class MirrorRectAnimator(val owner: DrawAnimatorLayer, fillArea: FillArea, pointF: PointF) : RectAnimatorBase() {
    var fillArea: FillArea? = fillArea
    val rectList = ArrayList<AnimatedRect>()
    val color: Int = Color.argb(190, Color.red(fillArea.color), Color.green(fillArea.color), Color.blue(fillArea.color))

    init {
        val random = Random()
        val centerX = owner.sideLength / 2f + fillArea.x * owner.sideLength
        val centerY = owner.sideLength / 2f + fillArea.y * owner.sideLength
        for (i in owner.offsetsX.indices) {
            // Half of the directions are left out at random.
            if (random.nextBoolean()) {
                continue
            }
            val jitter = random.nextInt(5).toFloat()
            val rect = AnimatedRect()
            rect.startX = centerX
            rect.startY = centerY
            rect.currentX = centerX
            rect.currentY = centerY
            rect.endX = centerX + owner.offsetsX[i] + Math.signum(owner.offsetsX[i]) * jitter
            rect.endY = centerY + owner.offsetsY[i] + Math.signum(owner.offsetsY[i]) * jitter
            rectList.add(rect)
        }
        setFloatValues(0.0f, 1.0f)
        duration = 350L
        addUpdateListener(AnimationUpdateListener(1, this, owner))
        interpolator = LinearInterpolator()
    }

    /** Equal when on the same fill area, as DrawRectAnimator. */
    override fun equals(other: Any?): Boolean =
        this === other || (other is MirrorRectAnimator && fillArea == other.fillArea)

    override fun hashCode(): Int = fillArea?.hashCode() ?: 0
}
