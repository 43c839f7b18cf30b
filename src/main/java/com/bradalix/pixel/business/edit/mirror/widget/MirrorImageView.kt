/*
 * Draws the mirror-mode canvas in three steps: the base bitmap, then the CanvasController layer
 * for the current visible rectangle, and then that rectangle, scaled and padded, is pushed into
 * the linked MirrorPreview so the preview's frame follows the main view. Zoom changes show or hide
 * the preview by the ratio of scale to minScale. focusUnfilledPosition asks pixelImage for a
 * target cell, plays a hint there and posts a delayed follow-up. pixelImage, canvasController and
 * preview are assigned from outside and are read on every draw or call.
 */
package com.bradalix.pixel.business.edit.mirror.widget

import app.widget.FillColorView
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.canvas.CanvasController
import app.mirror.MirrorDrawer
import app.media.MainThread
import app.pixel.create.DispatchRunnable

/**
 * 镜像模式绘制画布：在底图上叠加 [CanvasController] 图层，并把当前可见区域同步到 [MirrorPreview]。
 */
class MirrorImageView : FillColorView {

    companion object {
        const val NONE = 0
    }

    var highlightColor = Color.RED
    /**
     * Reused on every draw instead of being allocated per frame; after drawLayer it holds the last
     * visible rectangle in image coordinates.
     */
    val visibleRect = Rect()

    var pixelImage: PixelImage? = null
    var canvasController: CanvasController? = null
    var preview: MirrorPreview? = null

    /** 触摸事件的额外监听。 */
    var touchListener: MirrorDrawer? = null

    /** 预览面板当前是否显示。 */
    var previewShown = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun drawLayer(canvas: Canvas, baseBitmap: Bitmap?, matrix: Matrix, bitmapPaint: Paint?) {
        canvas.drawBitmap(baseBitmap!!, matrix, bitmapPaint)
        canvasController?.let {
            val rect = visibleRect
            getVisibleRect(rect)
            it.draw(canvas, matrix, rect)
            // 把可见区域按预览缩放比例换算到预览坐标，并加上预览的内边距。
            preview?.let { prev ->
                val s = prev.scale
                // Example: scale 0.1, rect (200,100,700,600) and padding 12 give bounds
                // (32,22,82,72) after the offset below.
                prev.bounds.set(
                    rect.left * s, rect.top * s,
                    rect.right * s, rect.bottom * s
                )
                prev.bounds.offset(prev.padding, prev.padding)
                prev.invalidate()
            }
        }
    }

    /**
     * Returns false without moving when there is no controller or when pixelImage finds no
     * unfilled position for next; pixelImage must be non-null once a controller exists. The cell
     * position is multiplied by backgroundSideLength, so cell (3,5) with side 10 becomes image
     * point (30,50), used both for the hint at maxScale and for the runnable posted 500 ms later.
     */
    fun focusUnfilledPosition(next: Int): Boolean {
        canvasController ?: return false
        val position = pixelImage!!.findNotFillPositionForMirror(next) ?: return false
        val scale = maxScale
        val side = pixelImage!!.backgroundSideLength
        val centerX = (position.x * side).toFloat()
        val centerY = (position.y * side).toFloat()
        val point = PointF(centerX, centerY)
        val animator = createPixelHint(point, scale)
        animator?.play()
        MainThread.postDelayedOnMainThread(DispatchRunnable(4, this, point), 500L)
        return true
    }

    override fun onScaleChanged(scale: Float, minScale: Float) {
        val view = preview ?: return
        // The preview is hidden once scale drops below 0.38 of minScale and shown again at or
        // above it, and previewShown makes each branch run only on a crossing; e.g. scale 0.3 with
        // minScale 1.0 hides it.
        if (previewShown && scale / minScale < 0.38) {
            previewShown = false
            view.visibility = View.INVISIBLE
        } else if (!previewShown && scale / minScale >= 0.38) {
            previewShown = true
            view.visibility = View.VISIBLE
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The listener sees every event but its result is ignored; the base class alone decides
        // whether the event is consumed.
        touchListener?.onTouch(this, event)
        return super.onTouchEvent(event)
    }
}
