/*
 * Builds the float ValueAnimator for one filled area. At construction it keeps a random subset of
 * the owner's eight burst directions. For each kept direction it creates an AnimatedRect that
 * starts at the area's cell centre and ends at that direction's offset plus a small random jitter.
 * It then runs from 0 to 1 linearly over 350 ms, with AnimationUpdateListener type 0 moving the
 * rects. Equality and hash depend only on fillArea, which lets DrawAnimatorLayer turn down a
 * second animator for the same area.
 */
package app.animation

import android.graphics.Color
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import app.pixel.fill.RectAnimatorBase
import com.bradalix.pixel.common.model.pixel.FillArea
import java.util.Random

class DrawRectAnimator(
    val owner: DrawAnimatorLayer,
    fillArea: FillArea?,
    pointF: PointF
) : RectAnimatorBase() {
    var fillArea: FillArea? = null
    val rectList = ArrayList<AnimatedRect>()
    var color: Int = 0
    /**
     * Exclusive bound for the jitter: nextInt(5) yields 0 to 4 pixels.
     */
    val maxOffset = 5

    init {
        this.fillArea = fillArea
        // fillArea must be non-null here even though the parameter type allows null.
        this.color = this.fillArea!!.color

        // Keeps the area's RGB but fixes alpha at 190 for the burst squares.
        this.color = Color.argb(
            190,
            Color.red(this.fillArea!!.color),
            Color.green(this.fillArea!!.color),
            Color.blue(this.fillArea!!.color)
        )
        val random = Random()
        //输入 上下左右 + 随机偏移
        val length = owner.offsetsX.size
        // Each direction is dropped with probability 1/2, so the list holds 0 to 8 rects. With 0
        // rects the animation still runs but draws nothing.
        for (i in 0 until length) {
            //50%的概率可以加入起点
            if (random.nextBoolean()) {
                continue
            }

            var ranX = 0f
            var ranY = 0f
            // Example: case 4 uses offsets (10, -10). A nextInt of 3 gives jitter (3, -3), so the
            // end lies 13 right and 13 up of the centre.
            when (i) {
                0, 2 -> ranY = random.nextInt(this.maxOffset).toFloat()
                1, 3 -> ranX = random.nextInt(this.maxOffset).toFloat()
                4 -> {
                    ranX = random.nextInt(this.maxOffset).toFloat()
                    ranY = -ranX
                }

                5 -> {
                    ranX = random.nextInt(this.maxOffset).toFloat()
                    ranY = ranX
                }

                6 -> {
                    ranX = -random.nextInt(this.maxOffset).toFloat()
                    ranY = -ranX
                }

                else -> {
                    ranX = -random.nextInt(this.maxOffset).toFloat()
                    ranY = ranX
                }
            }

            // Cell centre in canvas units: sideLength 20 and x 3 give 10 + 60 = 70.
            val startX = owner.sideLength / 2f + this.fillArea!!.x * owner.sideLength
            val startY = owner.sideLength / 2f + this.fillArea!!.y * owner.sideLength
            val finalX = startX + owner.offsetsX[i] + ranX
            val finalY = startY + owner.offsetsY[i] + ranY

            val rect = AnimatedRect()
            rect.startX = startX
            rect.endX = finalX
            rect.currentX = startX
            rect.startY = startY
            rect.endY = finalY
            rect.currentY = startY
            this.rectList.add(rect)
        }

        setFloatValues(0.0f, 1.0f)
        setDuration(350L)
        addUpdateListener(AnimationUpdateListener(0, this, owner))
        setInterpolator(LinearInterpolator())
    }


    /**
     * Two animators are equal when their fillArea values are equal, or when both are null. Each
     * start parameter and rect is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || DrawRectAnimator::class.java != other.javaClass) {
            return false
        }
        val DrawRectAnimator = other as DrawRectAnimator
        if ((if (this.fillArea == null) DrawRectAnimator.fillArea == null else this.fillArea == DrawRectAnimator.fillArea)) {
            return true;
        }
        return false
    }

    override fun hashCode(): Int {
        return this.fillArea?.hashCode() ?: 0
    }
}
