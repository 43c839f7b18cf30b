/*
 * Draws one color swatch as a filled circle and adds a ring around it when checked. onLayout
 * computes the ring's bounds and onDraw uses them, so the ring follows the view's current size.
 * The circle's radius is taken from the width only.
 */
package com.bradalix.pixel.business.create.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DrawColorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var color = 0
    var checked = false
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Ring thickness is 3dp in pixels, truncated to an int, for example 9 px at density 3.0.
     */
    val strokeWidth = (3 * context.resources.displayMetrics.density).toInt()
    val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        paint.style = Paint.Style.FILL
        // The radius leaves 1.5 stroke widths of margin. A 48 px wide view with a 9 px stroke
        // gives 24 - 13.5 = 10.5 px, which leaves a 4.5 px gap inside the ring's inner edge at 15
        // px.
        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            width / 2 - strokeWidth * 1.5f,
            paint
        )
        if (checked) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A stroke is centered on the oval's edge, so insetting by half the stroke keeps the whole
        // ring inside the view.
        arcBounds.set(
            strokeWidth / 2.0f, strokeWidth / 2.0f,
            width - strokeWidth / 2.0f, height - strokeWidth / 2.0f
        )
    }
}
