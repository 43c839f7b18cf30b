/*
 * Draws a pill-shaped counter: a filled rounded background, an inset outline, a coin bitmap at the
 * left and a comma-grouped number beside it. Nothing appears until setCoinCount has been called
 * once, because that call loads the bitmap onDraw checks for. onSizeChanged builds the two
 * rectangles onDraw draws. setCoinCount drives a ValueAnimator whose updates rewrite curCoinCount
 * and the text, then invalidate the view. The first count uses a zero-length animation, and each
 * later count is tweened over 700 ms from the value reached so far.
 */
package com.bradalix.pixel.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.R

import java.text.DecimalFormat

class UserLotteryView : View, View.OnClickListener {

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bgRect: RectF? = null
    private var bgLineRect: RectF? = null
    private var coinBitmap: Bitmap? = null
    private var bgColor: Int
    private var lineColor: Int
    private var textColor: Int
    private var lineWidth: Int
    private var curCoinCount: Int = 0
    private var curRemainingCoin: String? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Limits the large-screen shrink in setCoinCount to one pass; otherwise each call would scale
     * again, e.g. 200 px to 170 to 144.
     */
    private var isResetHeightForPad = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Large and extra-large screen buckets get 20 dp text and smaller ones 15 dp; the px value
        // is truncated, so 15 dp at density 2.5 gives 37 px.
        val screenLayout = context!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val unit =  if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            20F
        } else {
            15F
        }

        paint.textSize = (unit * context.resources.displayMetrics.density).toInt().toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

        bgColor = Color.parseColor("#FFFFFF")
        lineColor = Color.parseColor("#FFFFFF")
        textColor = Color.parseColor("#323160")
        paint.textAlign = Paint.Align.CENTER
        lineWidth = (1F * context.resources.displayMetrics.density).toInt()
        setOnClickListener(this)
    }

    override fun onDraw(canvas: Canvas) {

        if (coinBitmap != null) {
            paint.color = bgColor
            val radius = (90F * context.resources.displayMetrics.density).toInt().toFloat()
            canvas.drawRoundRect(bgRect!!, radius, radius, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = (1F * context.resources.displayMetrics.density).toInt().toFloat()
            paint.color = lineColor
            canvas.drawRoundRect(bgLineRect!!, radius, radius, paint)
            // Back to FILL because the paint is shared and the next frame starts by filling the
            // background.
            paint.style = Paint.Style.FILL
            var padding = (8F * context.resources.displayMetrics.density).toInt().toFloat()
            canvas.drawBitmap(
                coinBitmap!!,
                padding,
                (height / 2 - coinBitmap!!.height / 2).toFloat(),
                paint
            )
            paint.color = textColor
            // Text is centred at 3.4 paddings plus the bitmap width (54.4 px plus width at density
            // 2), with the baseline a third of the text size below the middle.
            canvas.drawText(curRemainingCoin!!, padding * 3.4f + coinBitmap!!.width, (height / 2f) + (paint.textSize / 3), paint);
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRect = RectF()
        bgRect!!.left = 0F
        bgRect!!.top = 0F
        bgRect!!.right = width.toFloat()
        bgRect!!.bottom = height.toFloat()

        bgLineRect = RectF()
        // Inset by half the stroke so the outline, which straddles its path, stays inside the
        // view.
        bgLineRect!!.left = (lineWidth / 2f)
        bgLineRect!!.top = (lineWidth / 2f)
        bgLineRect!!.right = width.toFloat() - (lineWidth / 2f)
        bgLineRect!!.bottom = height.toFloat() - (lineWidth / 2f)
    }

    fun setCoinCount(count: Int) {

        // Shrink the view once on large (tablet) screens
        val screenLayout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if(screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE && !isResetHeightForPad) {
            layoutParams.width = (layoutParams.width * 0.85).toInt()
            layoutParams.height = (layoutParams.height * 0.85).toInt()
            // Assigning the params back makes the view apply the new size and request layout.
            layoutParams = layoutParams
            isResetHeightForPad = true
        }

        // The first value is shown at once, later changes are animated
        var isAnim = false
        if(coinBitmap == null) {
            coinBitmap = BitmapFactory.decodeResource(resources, R.drawable.user_lottery_coin)
        } else {
            isAnim = true
        }

        paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        // Stops an older animation from still writing curCoinCount; the new one starts from the
        // value it had reached.
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofInt(curCoinCount, count).setDuration(if(isAnim) 700L else 0L)
        valueAnimator!!.addUpdateListener {
            curCoinCount = it.animatedValue as Int
            // Groups thousands, e.g. 1234567 becomes 1,234,567, with the separator taken from the
            // default locale.
            val df = DecimalFormat("#,###")
            curRemainingCoin = df.format(curCoinCount.toLong())
            invalidate()
        }

        valueAnimator!!.start()
    }

    override fun onClick(v: View) {
    }
}
