/*
 * Draws a two-line label over the normal button drawing: a title picked by a numeric type code and
 * a subtitle that follows the enabled state. setTypeAndEnable sets the title, enabled flag,
 * background and subtitle together. When it disables the button, it schedules a runnable that
 * advances mCountDown every second, so onDraw appends 0 to 3 dots to the subtitle. Text baselines
 * are measured on the first draw and reused from titleY and subTitleY.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.R

class VideoUnlockButton(mContext: Context, attrs: AttributeSet?) :
    AppCompatButton(mContext, attrs) {
    private var title = ""
    private var subTitle = ""
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val subTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var titleY = 0f
    private var subTitleY = 0f
    private var mCountDownRunnable: Runnable? = null
    /**
     * Tick counter that the runnable keeps in 0..3; onDraw turns it into that many trailing dots.
     */
    private var mCountDown = 0

    init {
        titlePaint.textSize =
            (18F * context.resources.displayMetrics.density).toInt().toFloat()
        titlePaint.color = Color.WHITE
        titlePaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        titlePaint.textAlign = Paint.Align.CENTER
        subTitlePaint.textSize = (14F * mContext.resources.displayMetrics.density).toInt().toFloat()
        subTitlePaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        subTitlePaint.color = Color.WHITE
        subTitlePaint.textAlign = Paint.Align.CENTER
        mCountDownRunnable = object : Runnable {
            override fun run() {
                // Wrapping at 4 gives 0, 1, 2, 3, 0 and so on, and reposting itself keeps the tick
                // going once a second.
                mCountDown = (mCountDown + 1) % 4
                invalidate()
                postDelayed(this, 1000L)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Positions are computed only while titleY is unset, so they reflect the text and height
        // of the first draw and are reused afterwards.
        if (titleY <= 0) {
            val titleRect = Rect()
            titlePaint.getTextBounds(title, 0, title.length, titleRect)
            val titleHeight = titleRect.height()
            // The same Rect is reused for the subtitle bounds after the title height has been
            // read.
            subTitlePaint.getTextBounds(subTitle, 0, subTitle.length, titleRect)
            val subTitleHeight = titleRect.height()
            // drawText takes baselines: the title sits a quarter of the subtitle height above the
            // middle, and the subtitle one title height plus 3 dp below it. For height 120,
            // subtitle 28 and title 36 at density 2: titleY = 60 - 7 = 53 and subTitleY = 53 + 36
            // + 6 = 95.
            titleY = height / 2f - subTitleHeight.toFloat() / 4
            subTitleY =
                titleY + titleHeight + (3F * context.resources.displayMetrics.density).toInt()
        }
        val x = width / 2f
        canvas.drawText(title, x, titleY, titlePaint)
        if (isEnabled) {
            canvas.drawText(subTitle, x, subTitleY, subTitlePaint)
        } else {
            // Cycle trailing dots while the button is disabled
            when (mCountDown % 4) {
                0 -> {
                    canvas.drawText(subTitle, x, subTitleY, subTitlePaint)
                }
                1 -> {
                    canvas.drawText(subTitle + ".", x, subTitleY, subTitlePaint)
                }
                2 -> {
                    canvas.drawText(subTitle + "..", x, subTitleY, subTitlePaint)
                }
                else -> {
                    canvas.drawText(subTitle + "...", x, subTitleY, subTitlePaint)
                }
            }
        }
    }

    fun setSubTitle(subTitle: String) {
        this.subTitle = subTitle
        invalidate()
    }

    fun setTypeAndEnable(type: Int, isEnable: Boolean) {
        // Codes outside 1001..1013 match no branch and leave the previous title in place.
        when (type) {
            1001 -> {
                title = context.getString(R.string.dialog_unlock_title_1)
            }
            1002 -> {
                title = context.getString(R.string.dialog_unlock_title_2)
            }
            1003 -> {
                title = context.getString(R.string.dialog_unlock_title_3)
            }
            1004 -> {
                title = context.getString(R.string.dialog_unlock_title_4)
            }
            1005 -> {
                title = context.getString(R.string.remove_watermark)
            }
            1006 -> {
                title = context.getString(R.string.get_diamond)
            }
            1007 -> {
                title = context.getString(R.string.create_picture)
            }
            1008 -> {
                title = context.getString(R.string.dialog_unlock_title_5)
            }
            1009 -> {
                title = context.getString(R.string.reward_dlg_reward2)
            }
            1010 -> {
                title = context.getString(R.string.dialog_unlock_title_6)
            }
            1011 -> {
                title = context.getString(R.string.texture_get_a_texture)
            }
            1012 -> {
                title = context.getString(R.string.bp_do_it)
            }
            1013 -> {
                title = context.getString(R.string.get_reward)
            }
        }
        isEnabled = isEnable
        val subTitle: String
        if (isEnabled) {
            setBackgroundResource(R.drawable.button_mvp_bg)
            subTitle = context.getString(R.string.dialog_unlock_subtitle_1)
        } else {
            setBackgroundResource(R.drawable.button_mvp_bg_disabled)
            subTitle = context.getString(R.string.dialog_unlock_subtitle_2)
        }
        this.subTitle = subTitle
        invalidate()
        if (!isEnabled) {
            // Clearing pending posts first keeps repeated calls from starting extra tick chains;
            // the first dot appears 500 ms later.
            removeCallbacks(mCountDownRunnable)
            postDelayed(mCountDownRunnable, 500L)
        }
    }
}
