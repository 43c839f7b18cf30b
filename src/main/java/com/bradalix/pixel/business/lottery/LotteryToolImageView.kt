/*
 * Displays an image and overlays a filled pink circle in the top-right corner, with the count
 * written in white. The badge is drawn only when count is positive. Because count starts at -1, no
 * badge appears until it is set.
 */
package com.bradalix.pixel.business.lottery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.bradalix.pixel.R
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView

class LotteryToolImageView : AnimationScaleImageView {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The circle's center sits one radius in from the top and right edges, so the circle touches
     * both edges.
     */
    private val badgeRadius: Float = context.resources.getDimension(R.dimen.dp_8)
    private val badgeColor: Int
    var count = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        badgeColor = Color.parseColor("#FF76B8")
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.dp_9)
    }

    // Draws a count badge in the top-right corner when the count is positive
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        textPaint.color = badgeColor
        val x = width - badgeRadius
        val y = badgeRadius
        canvas.drawCircle(x, y, badgeRadius, textPaint)
        textPaint.color = Color.WHITE
        // The text baseline is at 1.45 times the radius. With an 8dp radius, that is about 11.6dp,
        // which places the 9dp text near the circle's middle.
        canvas.drawText(count.toString(), x, y * 1.45f, textPaint)
    }
}
