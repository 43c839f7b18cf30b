/*
 * Keeps an off-screen bitmap of a PixelImage's filled areas, one cellSize square per area plus an
 * optional vertical centre line, and draws it onto a view's canvas through a matrix. fillArea
 * records a new area in the picture, redraws the whole bitmap and posts an EventBus event. The
 * mode fixed by the constructor decides which redraw and which events are used, since each redraw
 * casts the view to one specific type. Callers such as DrawCheckedListener change showCenterLine
 * and then call the matching redraw themselves.
 */
package app.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect

import com.bradalix.pixel.business.create.draw.DrawImageView
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.common.model.event.NumberFillFinishedEvent
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage

import app.widget.FillColorView
import org.greenrobot.eventbus.EventBus

// mode 0 draws for a DrawImageView, mode 1 for a MirrorImageView
class FillLayer private constructor(
    private val fillColorView: FillColorView,
    val pixelImage: PixelImage,
    val mode: Int,
) {
    private var canvas: Canvas? = null
    /**
     * Sized to the picture in cells times cellSize: a 32 by 48 picture with cellSize 10 gives a
     * 320 by 480 bitmap.
     */
    val bitmap: Bitmap
    private val paint: Paint
    var showCenterLine = false

    private val cellSize: Int
    private val strokeWidth: Float
    /**
     * Set to true by each fillArea call that reaches a mode branch; nothing here resets it.
     */
    var hasUserFill: Boolean = false

    /** Set while many areas are added at once; [applyFill] ends it with one redraw. */
    var filling = false
    private val highlightColor = Color.parseColor("#9C83FF")

    constructor(fillColorView: DrawImageView, pixelImage: PixelImage) : this(fillColorView, pixelImage, 0)

    constructor(fillColorView: MirrorImageView, pixelImage: PixelImage) : this(fillColorView, pixelImage, 1)

    init {
        this.cellSize = pixelImage.backgroundSideLength
        val bitmapWidth = pixelImage.width * cellSize
        val bitmapHeight = pixelImage.height * cellSize
        this.bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        this.paint = Paint()
        this.strokeWidth = 2.0f

        // Mode 1 layers start with the centre line shown; mode 0 layers start without it.
        if (mode == 1) {
            showCenterLine = true
        }
        // Filtering and anti-aliasing are off so cells keep hard edges when the bitmap is scaled.
        paint.setFilterBitmap(false)
        paint.setAntiAlias(false)
    }

    /**
     * Meant for mode 0 layers: it ends by casting the view to DrawImageView, which throws for a
     * layer built from a MirrorImageView.
     */
    fun redrawLayer() {
        // Every redraw clears the bitmap and repaints all areas, so areas dropped from the list
        // disappear too; the Canvas is created once and then reused.
        bitmap.eraseColor(0)
        if (canvas == null) {
            canvas = Canvas(bitmap)
        }

        // Areas are painted in list order, so a later area on the same cell covers an earlier one.
        for (area in pixelImage.filledAreaList) {
            val left = area.x * cellSize
            val top = area.y * cellSize
            paint.setColor(area.color)
            canvas!!.drawRect(
                left.toFloat(), top.toFloat(),
                (left + cellSize).toFloat(), (top + cellSize).toFloat(), paint
            )
        }

        // The highlight colour and stroke width stay on the paint, and the next redraw sets the
        // colour again for each area.
        if (showCenterLine) {
            paint.setColor(highlightColor)
            paint.setStrokeWidth(strokeWidth)
            // The line spans the full height at half the bitmap width, e.g. x = 160 in a 320-wide
            // bitmap.
            canvas!!.drawLine(
                (bitmap.width / 2.0f), 0f,
                (bitmap.width / 2.0f), bitmap.height * 1.0f, paint
            )
        }

        (fillColorView as DrawImageView).invalidate()
    }

    /**
     * Same drawing as redrawLayer, but for mode 1: the view is cast to MirrorImageView.
     * postInvalidate lets the refresh be requested from a thread other than the UI thread.
     */
    fun redrawLayerNotify(postInvalidate: Boolean) {
        bitmap.eraseColor(0)

        if (canvas == null) {
            canvas = Canvas(bitmap)
        }

        for (area in pixelImage.filledAreaList) {
            val left = area.x * cellSize
            val top = area.y * cellSize
            paint.setColor(area.color)
            canvas!!.drawRect(
                left.toFloat(), top.toFloat(),
                (left + cellSize).toFloat(), (top + cellSize).toFloat(), paint
            )
        }

        if (showCenterLine) {
            paint.setColor(highlightColor)
            paint.setStrokeWidth(strokeWidth)
            canvas!!.drawLine(
                (bitmap.width / 2.0f), 0f,
                (bitmap.width / 2.0f), bitmap.height * 1.0f, paint
            )
        }

        if (postInvalidate) {
            (fillColorView as MirrorImageView).postInvalidate()
        } else {
            (fillColorView as MirrorImageView).invalidate()
        }
    }

    /**
     * Goes through redrawLayerNotify, so it carries that method's MirrorImageView cast.
     */
    fun applyFill(postInvalidate: Boolean) {
        filling = false
        redrawLayerNotify(postInvalidate)
    }

    /**
     * Draws the whole bitmap through the given matrix with the paint's alpha set to 255.
     */
    fun drawLayerTo(canvas: Canvas, values: FloatArray, matrix: Matrix, visibleRect: Rect) {
        paint.setAlpha(255)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    /**
     * Any other mode value leaves the picture unchanged and posts nothing.
     */
    fun fillArea(area: FillArea) {
        when (mode) {
            1 -> {
                this.hasUserFill = true

                this.pixelImage.addAreaConflictReplace(area)
                this.redrawLayerNotify(false)

                // After the area is stored, the number at its cell is checked. If
                // isFullFillByNumber reports that number complete, a NumberFillFinishedEvent with
                // an empty PointF is posted; otherwise a SingleFillColorEvent for that number is
                // posted.
                val number = this.pixelImage.getNumberByPosition(area.x, area.y)
                val isNumberFull = this.pixelImage.isFullFillByNumber(number)
                if (isNumberFull) {
                    EventBus.getDefault().post(
                        NumberFillFinishedEvent(
                            number,
                            area, true, PointF()
                        )
                    )
                } else {
                    val colorEvent = SingleFillColorEvent(
                        this.pixelImage.getNumberByPosition(
                            area.x,
                            area.y
                        ), null
                    )
                    EventBus.getDefault().post(colorEvent)
                }
            }

            0 -> {
                this.hasUserFill = true
                this.pixelImage.addAreaConflictReplace(area)
                this.redrawLayer()
                // Mode 0 looks up no number, so this event always carries 0.
                val colorEvent = SingleFillColorEvent(0, null)
                EventBus.getDefault().post(colorEvent)
            }
        }
    }
}
