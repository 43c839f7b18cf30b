/*
 * Draws a badge icon for one level and paints the level number (level + 1) over it in the font
 * from R.font.bangers. The icon is turned grey and the number uses a fixed grey whenever the level
 * is not achieved.
 */
package com.bradalix.pixel.business.badges.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.badges.Badges

class BadgesImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    var badges: Badges? = null
    var level : Int = 0
    var achieved : Boolean = false

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val lockedColor = Color.parseColor("#8F8F8F")

    /**
     * Zero saturation turns the icon grayscale; it is applied only to levels that are not
     * achieved.
     */
    val grayFilter: ColorMatrixColorFilter = run {
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        ColorMatrixColorFilter(cm)
    }

    init {
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.bangers)
    }

    /**
     * Stores the values that onDraw reads, so the number and its colour always follow the last
     * call.
     */
    fun setBadge(badges : Badges, level : Int, achieved : Boolean) {
        this.badges = badges
        this.level = level
        this.achieved = achieved
        setImageResource(badges.getIconResId(level))
        if (achieved) {
            colorFilter = null
        } else {
            colorFilter = grayFilter
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas);
        val b = badges
        // Before the first setBadge call, only the image is drawn, with no number.
        if (b == null) return
        textPaint.color = if (achieved) b.getLevelTextColor(level) else lockedColor
        // The text size scales with the view width and the text is centred horizontally, with its
        // baseline width / 5.8 above the bottom. For a 116 px square view, the text is 11.6 px and
        // its baseline is at y = 96.
        textPaint.textSize = width/10f

        canvas.drawText((level + 1).toString() , width/2f, height - width/5.8f, textPaint)
    }
}
