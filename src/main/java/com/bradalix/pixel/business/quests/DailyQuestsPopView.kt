/*
 * Draws the reward popup, a diamond icon followed by "x" and count. Cells set count and invalidate
 * before fading the popup in. The icon is scaled once, in init, to a common_24 square.
 */
package com.bradalix.pixel.business.quests

import com.bradalix.pixel.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class DailyQuestsPopView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val iconSize = context.resources.getDimension(R.dimen.common_24)
    var count: Int = 0
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textColor: Int = Color.parseColor("#323160")
    private val textHeight: Int
    private val icon: Bitmap?

    init {
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = context.resources.getDimension(R.dimen.common_10)
        textPaint.isFakeBoldText = true
        val rect = Rect()
        textPaint.getTextBounds("x200", 0, 4, rect)
        textHeight = rect.height()

        icon = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.mipmap.icon_title_diamond),
            iconSize.toInt(), iconSize.toInt(), true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // x is the icon's centre. Example: with iconSize 48 px, the icon spans 18 to 66 and the
        // text is centred at 42 + 86.4 = 128.4.
        val x = iconSize - 6
        // Centres the icon slightly above the middle: 3 dp is converted to pixels and half of it
        // is taken off. With height 60 and density 2, y = (60 - 6) / 2 = 27.
        val y = (height - (context.resources.displayMetrics.density * 3f).toInt()) / 2f

        if (icon != null) {
            canvas.drawBitmap(icon, x - iconSize / 2f, y - iconSize / 2f, textPaint)
        }
        textPaint.color = textColor
        // The baseline sits a third of the text height below the middle, so the digits roughly
        // line up with the icon.
        canvas.drawText("x$count", x + iconSize * 1.8f, height / 2f + textHeight / 3f, textPaint)
    }
}
