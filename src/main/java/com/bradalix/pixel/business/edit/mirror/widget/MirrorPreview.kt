/*
 * Renders a small card that shows the main mirror canvas: its base bitmap and fill-layer bitmap
 * drawn through previewMatrix, plus a rounded stroke frame at bounds, which MirrorImageView
 * rewrites on each of its draws. Taps are mapped back through padding and scale into image
 * coordinates and handed to the main view as its new center. The card measures to a fixed square
 * whatever the parent's constraints.
 */
package com.bradalix.pixel.business.edit.mirror.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import app.animation.FillLayer
import app.media.AppUtils

/**
 * 镜像模式的缩略预览面板：绘制主画布的底图与填色图层，并用描边框标出主画布当前的可见区域。
 */
class MirrorPreview : CardView {

    /** 预览坐标与主画布图片坐标之间的缩放比例。 */
    var scale = 0.0f

    /** 对应的主画布。 */
    var mirrorImageView: MirrorImageView? = null

    /**
     * Used for both bitmaps and the frame in onDraw.
     */
    val strokePaint = Paint()
    val previewMatrix = Matrix()
    /**
     * Inset on every side: MirrorImageView adds it to bounds, onTouchEvent subtracts it from taps,
     * and onMeasure counts it twice.
     */
    val padding = AppUtils.dpToPx(context, 6.0f).toFloat()

    /** 预览坐标系中的可见区域框。 */
    val bounds = RectF()
    val size = AppUtils.dpToPx(context, 100f)

    private fun init(context: Context) {
        setUseCompatPadding(false)
        setPreventCornerOverlap(false)
        radius = AppUtils.dpToPx(context, 8.0f).toFloat()
        cardElevation = AppUtils.dpToPx(context, 4.0f).toFloat()
        strokePaint.apply {
            strokeWidth = AppUtils.dpToPx(context, 2.0f).toFloat()
            style = Paint.Style.STROKE
            color = Color.parseColor("#ff76b8")
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        alpha = 0.96f
    }

    public override fun onDraw(canvas: Canvas) {
        mirrorImageView ?: return
        // 依次绘制主画布底图与填色图层，再描出可见区域框。
        val imageView = mirrorImageView!!
        canvas.drawBitmap(imageView.bitmap, previewMatrix, strokePaint)
        // Both bitmaps share previewMatrix, which this class only reads, and the controller's
        // layer must be a FillLayer or the cast throws.
        val base = imageView.canvasController!!
        val overlayBitmap = (base.layer as FillLayer).bitmap
        canvas.drawBitmap(overlayBitmap, previewMatrix, strokePaint)
        // The frame's corner radius is half the card's radius.
        canvas.drawRoundRect(bounds, radius / 2f, radius / 2f, strokePaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored; e.g. at density 2, 200 px plus 2 × 12 px padding gives a
        // 224 px square.
        val side = size + padding * 2
        setMeasuredDimension(side.toInt(), side.toInt())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    /** 点击预览时把主画布移动到对应位置。 */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mirrorImageView != null) {
            // 扣除内边距后按缩放比例换回图片坐标。
            val x = (event.x - padding) / scale
            val y = (event.y - padding) / scale
            val imageView = mirrorImageView!!
            val targetScale = mirrorImageView!!.currentScale
            val point = PointF(x, y)
            // Clears any pending animation and sets start and target centers to the same point at
            // the unchanged current scale, then invalidates the main view so its next draw uses
            // these values.
            imageView.pendingAnimation = null
            imageView.targetScale = targetScale
            imageView.targetCenter = point
            imageView.startCenter = point
            imageView.invalidate()
        }
        // Every event is consumed, including moves and events that arrive while no main view is
        // attached.
        return true
    }
}
