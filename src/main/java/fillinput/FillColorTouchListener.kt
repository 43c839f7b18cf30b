/*
 * Turns touches on a NormalImageView into fills. A down event finds a fillable cell and stores how
 * far the finger sits from that cell's screen position. An up event with little movement fills by
 * draw mode or passes the event to a tool. In compact mode, moves paint a stroke that also fills
 * the cells skipped between events. startPoint, lastPoint and the scroll offsets link down, move
 * and up, and a second pointer cancels the gesture until the up event.
 */
package fillinput

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.texture.PixelFillController
import app.texture.PixelFillRenderer
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import kotlin.math.abs
import kotlin.math.sqrt

class FillColorTouchListener(private val fillColorView: NormalImageView, private val canvas: PixelFillController, private val pixelImage: PixelImage) : View.OnTouchListener {
    private val delegate: PickerTool
    private val lineDash: StrokeTool

    /**
     * Has a single (0, 0) entry, so only the cell under the finger is tried.
     */
    private val offsets = arrayOf(intArrayOf(0, 0))

    /**
     * Reused both for the on-screen position of the down point and for the gap points of a stroke.
     */
    private val scratch = PointF()
    /**
     * A release counts as a tap only when it stays within 30 view pixels of the start on both
     * axes.
     */
    private val dragThreshold = 30f

    private val sideLength = pixelImage.backgroundSideLength

    // fill the cells skipped between two move events
    private val fillGaps = true

    private val drawables = ViewHolderCallback(fillColorView, canvas, pixelImage)
    private var hasMoved: Boolean = false

    private var startPoint: PointF? = null
    private var lastPoint: PointF? = null
    private var startX: Float = 0f
    private var startY: Float = 0f

    private var scrollX: Float = 0f
    private var scrollY: Float = 0f
    init {
        lineDash = StrokeTool(fillColorView, canvas, pixelImage)
        delegate = PickerTool(fillColorView, canvas, pixelImage)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Offsets from any earlier gesture are cleared; they stay 0 if no cell qualifies.
                scrollX = 0.0f
                scrollY = 0.0f
                val down = fillColorView.pixelAt(event.x, event.y) ?: return false
                val side = sideLength.toFloat()
                // Image position in cell units; for example, side 20 and x 45 give 2.25, which is
                // cell 2.
                val baseX = down.x / side
                val baseY = down.y / side
                for (offset in offsets) {
                    val targetX = baseX.toInt() + offset[0]
                    val targetY = baseY.toInt() + offset[1]
                    if (targetX < 0 || targetY < 0) {
                        continue
                    }
                    if (pixelImage.isEmpty(targetX, targetY)) {
                        continue
                    }
                    if (fillColorView.isCompactMode) {
                        val color = fillColorView.selectedColor
                        // In compact mode, a cell is skipped unless its colour matches the
                        // selected one and it is not yet filled.
                        if (color != pixelImage.getColorByPosition(targetX, targetY) || pixelImage.isContainArea(FillArea(color, targetX, targetY))) {
                            continue
                        }
                    }
                    // With the (0, 0) offset this sets the same image point again, because baseX
                    // keeps its fraction.
                    down.set((baseX + offset[0]) * side, (baseY + offset[1]) * side)
                    val cellX = down.x
                    val cellY = down.y
                    val viewOffset = fillColorView.offset
                    if (viewOffset != null) {
                        val scale = fillColorView.currentScale
                        // Maps the image point to view coordinates; for example, scale 2, offset
                        // (10, 10) and point (45, 61) give (100, 132).
                        scratch.set(cellX * scale + viewOffset.x, cellY * scale + viewOffset.y)
                    }
                    // The finger's distance from that screen point is subtracted from later
                    // events, which keeps startX and startY at the screen point itself.
                    scrollX = event.x - scratch.x
                    scrollY = event.y - scratch.y
                    startX = event.x - scrollX
                    startY = event.y - scrollY
                    startPoint = down
                    lastPoint = down

                    // Only compact mode reports the down event as consumed.
                    if (!fillColorView.isCompactMode) {
                        return false
                    }
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                // After a second pointer, the release ends the gesture without filling and turns
                // off the hint animation.
                if (hasMoved) {
                    hasMoved = false
                    fillColorView.isAnimationEnabled = false
                    return false
                }
                val upX = event.x - scrollX
                val upY = event.y - scrollY
                if (abs(startX - upX) <= dragThreshold && abs(startY - upY) <= dragThreshold) {
                    when (fillColorView.drawMode) {
                        // Modes 1 and 5 fill the tapped cell; on the first such tap while
                        // animation is enabled, a 700 ms one-shot hint plays and the view scales
                        // to cellSize.
                        1, 5 -> {
                            val clickPoint = fillColorView.pixelAt(upX, upY) ?: return false
                            canvas.fillAtPoint(clickPoint, fillColorView.selectedColor)
                            if (fillColorView.isAnimationEnabled) {
                                fillColorView.isAnimationEnabled = false
                                val animator = fillColorView.createHint(clickPoint, fillColorView.cellSize)
                                animator.duration = 700L
                                animator.isLoop = false
                                animator.start()
                                val cellSize = fillColorView.cellSize
                                fillColorView.scaleTo(cellSize, cellSize)
                            }
                        }
                        // Modes 2, 3 and 4 get the raw up event in their own tools.
                        2 -> drawables.onTouch(fillColorView, event)
                        3 -> lineDash.onTouch(fillColorView, event)
                        4 -> delegate.onTouch(fillColorView, event)
                    }
                }
                hasMoved = false
                (canvas.drawer as PixelFillRenderer).flushPending()
                lastPoint = null
                startPoint = null
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored after a second pointer or when no down point was recorded.
                if (hasMoved || startPoint == null || lastPoint == null) {
                    return false
                }
                if (!fillColorView.isCompactMode) {
                    return false
                }
                // Null means the raw finger point is off the image.
                if (fillColorView.pixelAt(event.x, event.y) == null) {
                    return false
                }
                // Removes the down offset so the stroke follows the grabbed cell. A null result
                // clears lastPoint, and later moves are then ignored.
                lastPoint = drawStrokeTo(event.x - scrollX, event.y - scrollY)
                fillColorView.isAnimationEnabled = false
            }
            // second pointer down
            261 -> {
                // 261 is ACTION_POINTER_DOWN with pointer index 1 encoded, so it matches only the
                // second finger; further fingers give other values.
                hasMoved = true
                startPoint = null
                lastPoint = null
                return false
            }
        }
        return true
    }

    /**
     * Fills the cell under the given point and the cells on the way from the last point.
     */
    fun drawStrokeTo(x: Float, y: Float): PointF? {
        // Off-image points return null without filling; startPoint and lastPoint must be set,
        // which only a valid down or move does.
        val point = fillColorView.pixelAt(x, y) ?: return null
        if (fillGaps) {
            val dx = point.x - lastPoint!!.x
            val dy = point.y - lastPoint!!.y
            val distanceX = abs(point.x - startPoint!!.x)
            val distanceY = abs(point.y - startPoint!!.y)
            val side = sideLength.toFloat()
            // When the finger is at least one side length from the start on both axes, points are
            // taken along the line in unit steps of the Euclidean length, e.g. dx 3 and dy 4 give
            // length 5 and points 1 to 4 along it.
            if (!(distanceX < side) && !(distanceY < side)) {
                val length = sqrt(dy * dy + dx * dx)
                var step = 1.0f
                while (step < length) {
                    scratch.set(lastPoint!!.x + dx * step / length, lastPoint!!.y + dy * step / length)
                    canvas.fillAtPoint(scratch, fillColorView.selectedColor)
                    step += 1.0f
                }
            } else {
                // Otherwise the gap is walked in unit steps along the larger axis while the other
                // coordinate stays at the last point; for example, dx 4 and dy 1 fill x+1 to x+3
                // on the last row.
                val horizontal = abs(dx) > abs(dy)
                val length = abs(if (horizontal) dx else dy)
                var step = 1.0f
                while (step < length) {
                    if (horizontal) {
                        scratch.set(lastPoint!!.x + (if (dx > 0.0f) step else -step), lastPoint!!.y)
                    } else {
                        scratch.set(lastPoint!!.x, lastPoint!!.y.toInt() + (if (dy > 0.0f) step else -step))
                    }
                    // Each gap point goes through fillAtPoint, so cells of another colour along
                    // the way stay unchanged.
                    canvas.fillAtPoint(scratch, fillColorView.selectedColor)
                    step += 1.0f
                }
            }
        }
        // The point under the finger is filled last and becomes the next lastPoint.
        canvas.fillAtPoint(point, fillColorView.selectedColor)
        return point
    }
}
