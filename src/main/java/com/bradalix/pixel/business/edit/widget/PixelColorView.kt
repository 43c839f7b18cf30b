/*
 * Round swatch for one palette color. It fills a circle with the color, can draw a ring whose arc
 * length is the progress in degrees, and shows either the color's number or a check mark. onLayout
 * sizes the ring, the text and the check path from the view's width. When setProgress reaches the
 * full sweep it switches to the check, animated once per PixelColor through a flag kept on the
 * model and drawn whole otherwise.
 */
package com.bradalix.pixel.business.edit.widget

import ui.ColorViewAnimatorListener
import codec.ByteCodec
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelColor

class PixelColorView : View {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val textPaint: Paint
    val fillPaint: Paint
    val strokePaint: Paint
    var pixelColor: PixelColor? = null
    var showProgressRing = false
    var progressColor: Int = 0
    var progressAnimator: ValueAnimator? = null
    val textBounds: Rect = Rect()
    val ringTrackColor = Color.parseColor("#EFECFB")
    val ringBounds = RectF()
    val fullSweep = 360
    val pathMeasure = PathMeasure()
    val checkPath = Path()
    val partialPath = Path()
    var filled: Boolean = false
    var playedRightAnim = false
    /**
     * Three density-independent pixels, rounded down to whole pixels. A density of 2.75 gives
     * 8.25, which is stored as 8.
     */
    val strokeWidth: Float

    @JvmField
    var progress: Int = 0

    /**
     * Fraction of the check path to draw, from 0 to 1. A negative value means the whole path is
     * drawn.
     */
    @JvmField
    var checkProgress = 1f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeWidth = (3 * context.resources.displayMetrics.density).toInt().toFloat()
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.BLACK
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.medium)

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = strokeWidth
    }

    fun cancelAnimator() {
        if (progressAnimator != null) {
            // Listeners are removed before cancelling so nothing from the old animator keeps
            // updating this view.
            progressAnimator?.removeAllUpdateListeners()
            progressAnimator?.cancel()
            progressAnimator = null
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        if (progress == fullSweep) {
            // The played flag lives on the PixelColor, so a recycled view bound to an already
            // finished color draws the full check without replaying the animation. pixelColor must
            // be set, or this line throws.
            if (!pixelColor?.playedRightAnim!!) {
                cancelAnimator()
                playedRightAnim = true
                pixelColor?.playedRightAnim = true

                progressAnimator = ValueAnimator.ofFloat(0f, 1f)
                progressAnimator?.apply {
                    addUpdateListener(ColorViewAnimatorListener(this@PixelColorView, 0))
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            } else {
                cancelAnimator()
                playedRightAnim = true
                this.checkProgress = -1f
                invalidate()
            }
        } else {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val pixelColor = pixelColor ?: return
        val initColor = pixelColor.initColor
        fillPaint.color = initColor
        fillPaint.style = Paint.Style.FILL
        val cx: Float = width / 2f
        val cy: Float = height / 2f
        // The radius comes from the width alone, which assumes a square view. It is inset by one
        // stroke width to leave room for the ring.
        val cr: Float = (width / 2).toFloat()

        canvas.drawCircle(cx, cy, cr - strokeWidth, fillPaint)
        if (showProgressRing) {
            fillPaint.style = Paint.Style.STROKE
            fillPaint.strokeWidth = strokeWidth
            fillPaint.color = ringTrackColor
            canvas.drawArc(ringBounds, 0f, fullSweep.toFloat(), false, fillPaint)

            fillPaint.color = progressColor
            // The progress arc starts at -90 degrees, which is the top, and sweeps clockwise by
            // the progress value in degrees. A value of 180 covers the right half.
            canvas.drawArc(ringBounds, -90f, progress.toFloat(), false, fillPaint)
        }

        // The check replaces the number only when the color is filled and its check animation
        // has been played.
        if (filled && playedRightAnim) {
            strokePaint.color = ByteCodec.contrastColor(initColor)
            if (checkProgress >= 0) {
                partialPath.reset()
                // Draws the leading part of the check. At 0.5, only the first half of the path's
                // length is shown.
                pathMeasure.getSegment(0f, pathMeasure.length * checkProgress, partialPath, true)
                canvas.drawPath(partialPath, strokePaint)
            } else {
                canvas.drawPath(checkPath, strokePaint)
            }
        } else {
            textPaint.color = ByteCodec.contrastColor(initColor)
            // The baseline is pushed down by half the height of a "1" so that the number sits
            // roughly centered vertically.
            canvas.drawText("${pixelColor?.number}", width / 2f, height / 2f + textBounds.height() / 2, textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Inset by half the stroke width so the ring's stroke stays inside the view bounds.
        ringBounds.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )

        // A 100 px wide view gets 40 px text.
        textPaint.textSize = width / 2.5f
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.getTextBounds("1", 0, 1, textBounds)

        // ===== 构建对号路径 =====
        val w = width
        checkPath.reset()
        // Every point scales from the width on both axes, which again assumes a square view.
        checkPath.moveTo(w * 0.35f, w * 0.48f)
        checkPath.lineTo(w * 0.48f, w * 0.60f)
        checkPath.lineTo(w * 0.70f, w * 0.38f)

        // The measure is reset after the path is rebuilt, so the partial segments drawn in onDraw
        // follow the current size.
        pathMeasure.setPath(checkPath, false)
    }

}
