/*
 * Measurement and layout apply the same wrapping rule, so the height found in onMeasure matches
 * where onLayout places the children. Each child's width and height include its margins, and GONE
 * children take no space. Row height is the tallest child in that row, and the total height is the
 * sum of all row heights. setAdapter replaces all children at once.
 */
package com.bradalix.pixel.common.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and wraps to a new row when a child no longer fits. The
 * children come from a FlowAdapter; a click on one reports its position.
 */
class AutoFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    private var listener: OnItemClickListener? = null

    /**
     * The listener is read when a click happens, so it may be set before or after setAdapter.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * A null view is skipped, but i still counts it, so a click reports the adapter position
     * rather than the child index.
     */
    fun setAdapter(adapter: FlowAdapter<*>) {
        removeAllViews()
        for (i in 0 until adapter.getCount()) {
            val view = adapter.getView(i) ?: continue
            view.setOnClickListener { listener?.onItemClick(i, it) }
            addView(view)
        }
    }

    /**
     * Both measure and layout cast each child's params to MarginLayoutParams, so every path here
     * creates that type.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width never wraps, so all children stay on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The rowWidth > 0 check puts a child wider than maxWidth alone on its own row instead
            // of leaving an empty row. Example: with maxWidth 300 and widths 120, 120, 120, the
            // rows are 240 and 120.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = maxOf(usedWidth, rowWidth)
                totalHeight += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        usedWidth = maxOf(usedWidth, rowWidth)
        totalHeight += rowHeight
        // Only EXACTLY takes the given width; otherwise the widest row plus padding is used.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else usedWidth + paddingLeft + paddingRight
        setMeasuredDimension(width, resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > paddingLeft check matches the rowWidth > 0 check in onMeasure, so rows break
            // at the same children.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
