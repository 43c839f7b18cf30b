/*
 * Draws a round badge holding a short text: a white outer disc, a coloured inner disc darkened by
 * a translucent shadow, and the text in white at the centre. The radii come from the view width,
 * set at layout time, and the text's vertical offset comes from the measured height of the glyph
 * "1" in the custom font. Nothing is drawn while text is null or empty. showAnimator and
 * hideAnimator are only held here for callers.
 */
package com.bradalix.pixel.business.edit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.R

class PixelNumberBloomView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        private const val ZERO = 0
    }

    var fillColor = 0
    var text: String? = null
    private var outerRadius = 0F
    private var innerRadius = 0F
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var showAnimator: ViewPropertyAnimator? = null
    var hideAnimator: ViewPropertyAnimator? = null
    private val textHeight: Int
    private val shadowColor: Int

    init {
        // 45 dp in pixels, truncated to an Int; at density 2 this gives a 90 px text size.
        var textSize = (context.resources.displayMetrics.density * 45).toInt()
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.kids)
        val textRect = Rect()
        // drawText places text by its baseline, so the height of "1" is used later to push the
        // baseline down half a glyph and centre digits vertically.
        textPaint.getTextBounds("1", ZERO, 1, textRect)
        textHeight = textRect.height()
        shadowColor = Color.parseColor("#19000000")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(text)) return
        textPaint.color = Color.WHITE
        canvas.drawCircle(width / 2F, height / 2F, outerRadius, textPaint)
        textPaint.color = fillColor
        canvas.drawCircle(width / 2F, height / 2F, innerRadius, textPaint)
        // 内部环
        textPaint.color = shadowColor
        // Same radius as the fill, so the translucent shadow colour tints the whole inner disc
        // rather than adding a ring.
        canvas.drawCircle(width / 2F, height / 2F, innerRadius, textPaint)
        textPaint.color = Color.WHITE
        canvas.drawText(text!!, width / 2F, height / 2F + textHeight / 2F, textPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only the width is used, so the circle fits the width of a non-square view. At width 120
        // px and density 2, innerDis is 12 and the inner radius is 48, leaving a 12 px white ring.
        outerRadius = width / 2F
        val innerDis = (context.resources.displayMetrics.density * 6).toInt()
        innerRadius = outerRadius - innerDis
    }
}
