/*
 * Draws one round palette swatch for a 3D color. This is a filled circle, a progress ring when
 * selected, and either the color's number or a check mark once the color is complete. The adapter
 * sets the fields and then calls setProgress. Reaching maxProgress switches the view into
 * check-mark mode, drawn animated the first time a color is completed and whole after that.
 * onLayout must run before onDraw, because it sizes the ring rectangle, the text and the check
 * path from the view's width.
 */
package com.bradalix.pixel.business.edit.three.widget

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

import codec.ByteCodec

import app.guide3d.ColorAnimationListener

import app.three.data.PixelColor3D

import com.bradalix.pixel.R

class PixelColor3DView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    internal var pixelColor: PixelColor3D? = null
    internal var selected = false
    internal var complete = false
    /**
     * This is set only by setProgress when progress hits maxProgress. Together with complete, it
     * decides whether the check mark replaces the number.
     */
    private var filling = false
    internal var progress = DEFAULT_VALUE
    internal var ringColor = 0
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    /**
     * The pale track drawn under the progress arc covers the full circle.
     */
    private val ringTrackColor = Color.parseColor("#EFECFB")
    private val ringRect = RectF()
    /**
     * Progress is measured in degrees of arc, so 360 is a full ring.
     */
    internal val maxProgress = 360
    private val pathMeasure = PathMeasure()
    private val checkPath = Path()
    private val segmentPath = Path()
    private val strokeWidth: Float
    /**
     * This is the fraction of the check path to draw, from 0 to 1. A negative value means the
     * whole check path is drawn without measuring.
     */
    internal var pathProgress = 1f
    internal var animator: ValueAnimator? = null

    init {
        textPaint.color = Color.BLACK
        val typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        textPaint.typeface = typeface

        // The stroke is 3 dp, truncated to whole pixels. For example, a density of 2.75 gives
        // 8.25, which becomes 8.
        strokeWidth = (3 * context.resources.displayMetrics.density).toInt().toFloat()

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = strokeWidth
    }

    internal fun cancelAnimator() {
        if (animator != null) {
            // The listeners are removed before cancel, so a cancelled animation cannot push one
            // more value into this view.
            animator!!.removeAllUpdateListeners()
            animator!!.cancel()
            animator = null
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        if (progress == maxProgress) {
            // pixelColor must already be set here, or the non-null assertion throws. The played
            // flag is stored on the color, so the check-mark animation runs once per color, not
            // once per view.
            if (!pixelColor?.played!!) {
                cancelAnimator()
                filling = true
                pixelColor?.played = true
                // This animator runs from 0 to 1 over 300 ms through a ColorAnimationListener
                // built with mode 1.
                animator = ValueAnimator.ofFloat(0f, 1f)
                animator?.let {
                    it.addUpdateListener(ColorAnimationListener(this, 1))
                    it.duration = 300L
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.start()
                }
            } else {
                cancelAnimator()
                filling = true
                // A color that was already played gets its check mark at once, with no animation.
                pathProgress = -1.0f
                invalidate()
            }
        } else {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops any running animator so it no longer drives a view that is off screen.
        cancelAnimator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pixelColor == null) return
        val color = pixelColor!!.color
        fillPaint.color = color
        fillPaint.style = Paint.Style.FILL
        // The circle's radius leaves one stroke width free for the ring inside the view's bounds.
        canvas.drawCircle(width / 2f, height / 2f, width / 2 - strokeWidth, fillPaint)
        if (selected) {
            fillPaint.style = Paint.Style.STROKE
            fillPaint.strokeWidth = strokeWidth
            fillPaint.color = ringTrackColor
            canvas.drawArc(ringRect, 0f, maxProgress.toFloat(), false, fillPaint)
            fillPaint.color = ringColor
            // The arc starts at -90 degrees, which is the top, and sweeps clockwise by progress
            // degrees. For example, 90 fills a quarter ring.
            canvas.drawArc(ringRect, -90f, progress.toFloat(), false, fillPaint)
        }
        if (complete && filling) {
            strokePaint.color = ByteCodec.contrastColor(color)
            if (pathProgress >= 0) {
                segmentPath.reset()
                // The check path is drawn from its start up to the given fraction of its length,
                // so it is stroked progressively.
                pathMeasure.getSegment(0f, pathMeasure.length * pathProgress, segmentPath, true)
                canvas.drawPath(segmentPath, strokePaint)
            } else {
                canvas.drawPath(checkPath, strokePaint)
            }
        } else {
            textPaint.color = ByteCodec.contrastColor(color)
            canvas.drawText(
                pixelColor?.number.toString(),
                width / 2f,
                height / 2f + textBounds.height() / 2,
                textPaint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The ring rectangle is inset by half a stroke, so the stroked arc stays inside the view.
        ringRect.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2)
        textPaint.textSize = width / 2.5f
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.getTextBounds("1", 0, 1, textBounds)

        val width = width.toFloat()
        checkPath.reset()
        // The check mark's points are fractions of the width used on both axes, which assumes a
        // square view.
        checkPath.moveTo(0.35f * width, 0.48f * width)
        checkPath.lineTo(0.48f * width, 0.6f * width)
        checkPath.lineTo(0.7f * width, 0.38f * width)
        // The measure must be reset whenever the path is rebuilt, because onDraw reads its length.
        pathMeasure.setPath(checkPath, false)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
