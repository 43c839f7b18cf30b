package zoom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import app.widget.FillColorView
import kotlin.math.max

/**
 * A zoomable picture (the family scene map): pinch and drag come from FillColorView; subclasses
 * draw the scene over the base picture and hear about taps.
 */
open class DrawPixelViewModel(context: Context?, attrs: AttributeSet?) : FillColorView(context, attrs) {

    /** The largest zoom. */
    var zoomLevel: Float
        get() = maxScale
        set(value) {
            maxScale = value
        }

    /** 0 fits the whole picture into the view; 1 fills the view with it (the sides may be cut). */
    var scaleMode = 0
        set(value) {
            field = value
            applyScaleMode()
        }

    /** The smallest zoom. */
    fun minZoom(): Float = minScale

    fun initBitmap(bitmap: Bitmap) {
        setSourceBitmap(bitmap)
        applyScaleMode()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyScaleMode()
    }

    private fun applyScaleMode() {
        if (scaleMode != 1 || !isInitialized) return
        minScale = max(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
        if (maxScale < minScale) maxScale = minScale
        currentScale = minScale
        targetScale = minScale
        invalidate()
    }

    /** An animation that moves to [center] at [scale]; the caller starts it. */
    fun buildAnimator(center: PointF, scale: Float): ZoomAnimator = ZoomAnimator(this, center, scale)

    /** Goes back to the whole picture, then runs [then]. */
    fun animateFinish(then: Runnable?) {
        resetAndRun(then ?: Runnable { })
    }

    final override fun drawLayer(canvas: Canvas, baseBitmap: Bitmap?, matrix: Matrix, bitmapPaint: Paint?) {
        drawScene(canvas, baseBitmap, matrix, bitmapPaint)
    }

    /** Draws the picture with the view's matrix; subclasses add to it. */
    open fun drawScene(canvas: Canvas, bitmap: Bitmap?, matrix: Matrix, paint: Paint?) {
        canvas.drawBitmap(bitmap!!, matrix, paint)
    }

    override fun onTouchPixel(event: MotionEvent): Boolean {
        notifyDrawFinished()
        return true
    }

    /** Called when a tap on the picture has ended. */
    open fun notifyDrawFinished() {
    }
}
