/*
 * Runs and draws the short burst shown when a pixel area is filled, for a DrawImageView (mode 0)
 * or a MirrorImageView (mode 1). startFill, reached through the FillHandler callback onFill,
 * creates one rect animator per area and adds it to the shared animators list.
 * AnimationUpdateListener then moves that animator's rects on each tick and removes the animator
 * when it finishes. draw takes a canvas and a matrix and paints every live animator's rects as
 * shrinking squares. Because the list is copy-on-write, a removal made while draw loops does not
 * disturb that loop's snapshot.
 */
package app.animation

import android.animation.Animator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import app.canvas.CanvasController
import app.fill.FillHandler
import app.mirror.MirrorRectAnimator
import app.widget.FillColorView
import com.bradalix.pixel.business.create.draw.DrawImageView
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.util.concurrent.CopyOnWriteArrayList

class DrawAnimatorLayer : FillHandler {
    /**
     * 0 for a DrawImageView and 1 for a MirrorImageView. It picks the animator class in startFill
     * and the element cast in draw.
     */
    val mode: Int
    /**
     * Both constructors set this to true. When it is false, startFill skips the animation and only
     * forwards the fill to fillListener.
     */
    val enabled: Boolean

    val imageView: FillColorView
    val fillListener: CanvasController?
    val paint: Paint
    /**
     * Holds only DrawRectAnimator in mode 0 and only MirrorRectAnimator in mode 1. draw's
     * unchecked casts depend on this.
     */
    val animators: CopyOnWriteArrayList<Animator>
    /**
     * Paired with offsetsY by index. Entries 0 to 3 move 15 up, right, down and left, and entries
     * 4 to 7 move 10 along each diagonal. DrawRectAnimator adds these to the cell centre to get
     * each rect's end point.
     */
    val offsetsX: List<Float>
    val offsetsY: List<Float>
    /**
     * Pixel cell size from the image's backgroundSideLength, used to turn the grid x/y of a
     * FillArea into canvas coordinates.
     */
    val sideLength: Int
    /**
     * Starting side of each burst square: 0.9 of a cell, so sideLength 20 gives 18.
     */
    val radius: Float

    /**
     * Mode 0 constructor. It differs from the MirrorImageView one only in mode and view type.
     */
    constructor(
        imageView: DrawImageView,
        fillListener: CanvasController?,
        pixelImage: PixelImage
    ) {
        this.mode = 0

        this.imageView = imageView
        this.fillListener = fillListener
        this.paint = Paint()
        this.sideLength = pixelImage.backgroundSideLength
        this.enabled = true
        this.animators = CopyOnWriteArrayList<Animator>()
        this.offsetsX =
            listOf(*
                arrayOf(
                    0.0f,
                    15.0f,
                    0.0f,
                    -15.0f,
                    10.0f,
                    10.0f,
                    -10.0f,
                    -10.0f
                )
            )
        this.offsetsY =
            listOf(*
                arrayOf(
                    -15.0f,
                    0.0f,
                    15.0f,
                    0.0f,
                    -10.0f,
                    10.0f,
                    10.0f,
                    -10.0f
                )
            )

        this.radius = sideLength * 0.9f
    }

    constructor(
        imageView: MirrorImageView,
        fillListener: CanvasController?,
        pixelImage: PixelImage
    ) {
        this.mode = 1

        this.imageView = imageView
        this.fillListener = fillListener
        this.paint = Paint()
        this.sideLength = pixelImage.backgroundSideLength
        this.enabled = true
        this.animators = CopyOnWriteArrayList<Animator>()
        this.offsetsX =
            listOf(*
                arrayOf(
                    0.0f,
                    15.0f,
                    0.0f,
                    -15.0f,
                    10.0f,
                    10.0f,
                    -10.0f,
                    -10.0f
                )
            )
        this.offsetsY =
            listOf(*
                arrayOf(
                    -15.0f,
                    0.0f,
                    15.0f,
                    0.0f,
                    -10.0f,
                    10.0f,
                    10.0f,
                    -10.0f
                )
            )

        this.radius = sideLength * 0.9f
    }

    fun draw(canvas: Canvas, matrix: Matrix?) {
        val paint = paint
        val copyOnWriteArrayList = animators
        when (mode) {
            0 -> {
                if (copyOnWriteArrayList.size > 0) {
                    // The canvas matrix is replaced by the given one so the rect coordinates map
                    // onto the view. The old matrix is restored after the loop so later drawing is
                    // unaffected.
                    val savedMatrix = canvas.getMatrix()
                    canvas.setMatrix(matrix)

                    for (animator in copyOnWriteArrayList as CopyOnWriteArrayList<DrawRectAnimator?>) {
                        // The update listener nulls fillArea on the final frame, so a finished
                        // animator still in this snapshot is skipped.
                        if (null != animator && animator.fillArea != null) {
                            paint.style = Paint.Style.FILL
                            paint.strokeWidth = 0f


                            //刚开始点的扩散特效开始
                            val owner: DrawAnimatorLayer = animator.owner
                            var size = owner.radius
                            // Both branches choose radius, so size is always owner.radius.
                            when (owner.mode) {
                                0 -> {
                                    size = owner.radius
                                }

                                else -> {
                                    size = owner.radius
                                }
                            }

                            // The square side shrinks linearly with progress: radius 18 at value
                            // 0.25 gives 13.5, and at 1.0 gives 0.
                            val animatedValue: Float? = animator.getAnimatedValue() as Float?
                            var tempSize = (size * (1 - animatedValue!!))

                            val rectList: MutableList<AnimatedRect> = animator.rectList
                            val iterator: MutableIterator<AnimatedRect> = rectList.iterator()
                            while (iterator.hasNext()) {
                                val rect = iterator.next()
                                val centerX = rect.currentX
                                val centerY = rect.currentY

                                // An opaque white square is drawn first and the fill colour, alpha
                                // 190 from DrawRectAnimator, goes over it at the same bounds. The
                                // tint therefore shows over white rather than over the pixels
                                // beneath.
                                paint.color = Color.WHITE
                                canvas.drawRect(
                                    centerX - tempSize / 2,
                                    centerY - tempSize / 2,
                                    centerX + tempSize / 2,
                                    centerY + tempSize / 2,
                                    paint
                                )
                                paint.color = animator.color
                                canvas.drawRect(
                                    centerX - tempSize / 2,
                                    centerY - tempSize / 2,
                                    centerX + tempSize / 2,
                                    centerY + tempSize / 2,
                                    paint
                                )
                            }
                            //刚开始点的扩散特效结束
                        }
                    }

                    canvas.setMatrix(savedMatrix)
                }
            }

            else -> {
                // Mode 1: the same drawing with MirrorRectAnimator entries.
                if (copyOnWriteArrayList.size > 0) {
                    val savedMatrix = canvas.getMatrix()
                    canvas.setMatrix(matrix)

                    for (animator in copyOnWriteArrayList as CopyOnWriteArrayList<MirrorRectAnimator?>) {
                        if (null != animator && animator.fillArea != null) {
                            paint.style = Paint.Style.FILL
                            paint.strokeWidth = 0f


                            //刚开始点的扩散特效开始
                            val owner: DrawAnimatorLayer = animator.owner
                            var size = owner.radius
                            when (owner.mode) {
                                0 -> {
                                    size = owner.radius
                                }

                                else -> {
                                    size = owner.radius
                                }
                            }

                            val animatedValue: Float? = animator.getAnimatedValue() as Float?
                            var tempSize = (size * (1.0f - animatedValue!!))

                            val rects = animator.rectList
                            val it = rects.iterator()
                            while (it.hasNext()) {
                                val rect = it.next()
                                val centerX = rect.currentX
                                val centerY = rect.currentY


                                paint.color = Color.WHITE
                                canvas.drawRect(
                                    centerX - tempSize / 2,
                                    centerY - tempSize / 2,
                                    centerX + tempSize / 2,
                                    centerY + tempSize / 2,
                                    paint
                                )
                                paint.color = animator.color
                                canvas.drawRect(
                                    centerX - tempSize / 2,
                                    centerY - tempSize / 2,
                                    centerX + tempSize / 2,
                                    centerY + tempSize / 2,
                                    paint
                                )
                            }
                            //刚开始点的扩散特效结束
                        }
                    }
                    canvas.setMatrix(savedMatrix)
                }
            }
        }
    }

    /**
     * FillHandler entry point. It just delegates to startFill.
     */
    override fun onFill(area: FillArea, point: PointF) = startFill(area, point)

    fun startFill(fillArea: FillArea, pointF: PointF) {
        if (this.enabled) {
            val canvasController = this.fillListener
            val copyOnWriteArrayList = this.animators
            // A second fill on an area that already has a running animator is ignored, because
            // equals compares fillArea. Mode 0 runs DrawRectAnimators, mode 1 MirrorRectAnimators.
            for (mirrorRectAnimator in copyOnWriteArrayList) {
                if (fillArea == ((mirrorRectAnimator as? MirrorRectAnimator)?.fillArea ?: (mirrorRectAnimator as? DrawRectAnimator)?.fillArea)) {
                    return
                }
            }
            // Added to the list before start, so both draw and the final-frame removal in the
            // update listener find it.
            val mirrorRectAnimator2: Animator =
                if (mode == 0) DrawRectAnimator(this, fillArea, pointF) else MirrorRectAnimator(this, fillArea, pointF)
            copyOnWriteArrayList.add(mirrorRectAnimator2)
            mirrorRectAnimator2.start()
            if (canvasController != null) {
                // The controller is told of the fill as soon as the animation starts, not when it
                // ends.
                canvasController.onFill(pointF, fillArea.color, false, false)
            }
        } else if (this.fillListener != null) {
            this.fillListener!!.onFill(pointF, fillArea.color, false, false)
        }
    }


}
