/*
 * Draws an image with a round count badge in its top-right corner: a white disc of badgeRadius, a
 * pink disc of innerRadius on top, then the count in white using the led font. count is read only
 * at draw time, so a new value appears only after the view is redrawn.
 */
package com.bradalix.pixel.business.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.bradalix.pixel.R

class BonusToolView(context: Context) : AppCompatImageView(context) {
    var count = 0
    var paint: Paint

    var badgeRadius: Float
    var innerRadius: Float

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        badgeRadius = context.resources.getDimension(R.dimen.bonus_tool_badge_radius)
        innerRadius = context.resources.getDimension(R.dimen.bonus_tool_badge_inner)

        paint.typeface = ResourcesCompat.getFont(context, R.font.led)
        paint.textSize = context.resources.getDimension(R.dimen.bonus_tool_badge_text_size)
        paint.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Count badge
        paint.color = Color.WHITE
        // The centre sits badgeRadius in from the right and top edges, so the outer disc just
        // touches both; the white ring shows only where badgeRadius exceeds innerRadius.
        canvas.drawCircle(width - badgeRadius, badgeRadius, badgeRadius, paint)

        paint.color = Color.parseColor("#FF2D92")
        canvas.drawCircle(width - badgeRadius, badgeRadius, innerRadius, paint)

        paint.color = Color.WHITE
        val rect = Rect()
        val text = "${count}"
        paint.getTextBounds(text, 0, text.length, rect)
        // Align.CENTER handles horizontal centring. Adding half the text height to the centre y
        // lowers the baseline to centre the text vertically; for example, radius 20 and height 14
        // give baseline 27.
        canvas.drawText(
            text,
            0,
            text.length,
            (width - badgeRadius),
            badgeRadius + rect.height() / 2.0f, paint
        )
    }

}
