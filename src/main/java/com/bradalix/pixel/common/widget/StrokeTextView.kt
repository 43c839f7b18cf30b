/*
 * Draws outlined text using a second AppCompatTextView that is never attached and is built from
 * the same attributes. Its text is painted with a FILL_AND_STROKE paint in the stroke color, and
 * the normal text is then drawn over it. Layout params, padding, text size, background, selection
 * and layout bounds are forwarded to the copy so both glyph runs line up. onMeasure and onDraw
 * also copy the current text and gravity across.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.bradalix.pixel.R

class StrokeTextView constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * The copy is only measured, laid out and drawn by hand from this view. It never takes part in
     * the view tree itself.
     */
    private val mBackgroundText: AppCompatTextView
    private var strokeWidthDp = 4
    private var strokeColor = Color.parseColor("#7E002B")
    private var strokeColorList: ColorStateList? = null

    /**
     * Converts dp to whole pixels by truncating; for example, 4dp at density 2.75 gives 11.0.
     */
    private fun Int.px(): Float {
        val density = context.resources.displayMetrics.density
        return (this * density).toInt().toFloat()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        mBackgroundText.layoutParams = params
        super.setLayoutParams(params)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mBackgroundText.setPadding(left, top, right, bottom)
        super.setPadding(left, top, right, bottom)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        mBackgroundText.isSelected = selected
    }
    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        invalidate()
    }
    fun setBackgroundShadowColor(@ColorInt color: Int) {
        mBackgroundText.setShadowLayer(2f, 0.0f, 1f, color)
    }
    override fun setBackgroundResource(resId: Int) {
        mBackgroundText.setBackgroundResource(resId)
        super.setBackgroundResource(resId)
    }
    // Draw the stroked copy of the text first, then the regular text on top of it
    public override fun onDraw(canvas: Canvas) {
        mBackgroundText.paint.apply {
            strokeWidth = strokeWidthDp.px()
            style = Paint.Style.FILL_AND_STROKE
        }
        mBackgroundText.text = this.text
        val colorList = strokeColorList
        // A color list from the attributes takes precedence, so setStrokeColor only has a visible
        // effect when no list was given.
        if (colorList != null) {
            mBackgroundText.setTextColor(colorList)
        } else {
            mBackgroundText.setTextColor(strokeColor)
        }
        mBackgroundText.gravity = gravity
        // The copy paints in the current canvas coordinates, so it lands in this view's own space
        // under the regular text.
        mBackgroundText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun setTextSize(size: Float) {
        mBackgroundText.setTextSize(size)
        super.setTextSize(size)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Both views get identical bounds, so the stroked glyphs sit exactly behind the normal
        // ones.
        mBackgroundText.layout(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val oldABackgroundText = mBackgroundText.text
        // When the text has changed since the last pass, it is copied over and a redraw is posted,
        // so the stroke never shows stale text.
        if (oldABackgroundText == null || oldABackgroundText != text) {
            mBackgroundText.text = text
            postInvalidate()
        }
        // Measuring the copy with the same specs keeps its line breaks the same as this view's.
        mBackgroundText.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        mBackgroundText = AppCompatTextView(context, attrs)
        mBackgroundText.typeface = this.typeface
        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
            // Indices are read by position. getInt means the stroke width is whole dp. Any failure
            // keeps the defaults, and the color list stays null.
            strokeWidthDp = typedArray.getInt(3, strokeWidthDp)
            strokeColor = typedArray.getColor(1, strokeColor)
            strokeColorList = typedArray.getColorStateList(2)
            typedArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
