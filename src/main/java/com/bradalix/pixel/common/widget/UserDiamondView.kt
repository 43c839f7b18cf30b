/*
 * Draws a pill-shaped coin counter: a rounded white background with an outline, a coin icon on the
 * left, a plus icon on the right and the formatted count centered. Nothing is drawn until
 * setCoinCount first runs, because that call loads the bitmaps and starts the animator that fills
 * curRemainingCoin. onSizeChanged must also have run, since it creates both rectangles that onDraw
 * dereferences. Later calls animate the number from the value currently shown to the new one over
 * 700 ms.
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

class UserDiamondView(context: Context?, attributeSet: AttributeSet?) : View(context, attributeSet), View.OnClickListener {
    private var coinBitmap: Bitmap? = null
    private var plusBitmap: Bitmap? = null
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgColor = Color.parseColor("#FFFFFF");
    private var bgRect: RectF? = null
    private var bgLineRect: RectF? = null
    private val lineColor = Color.parseColor("#FFFFFF");
    /**
     * Outline width in whole pixels; for example, density 2.75 gives 2.
     */
    private val lineWidth = (1.0f * context!!.resources.displayMetrics.density).toInt();
    private val textColor = Color.parseColor("#323160");
    private var curCoinCount = 0
    private var curRemainingCoin: String? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Makes sure the 85% tablet shrink is applied only once per instance.
     */
    private var isResetHeightForPad = false

    init {
        // Text is 15dp below the LARGE screen size class and 20dp from LARGE up, truncated to
        // whole pixels.
        val textSize = if (context!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK < Configuration.SCREENLAYOUT_SIZE_LARGE) 15.0f else 20.0f;
        paint.textSize = (textSize * context.resources.displayMetrics.density).toInt().toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(context, R.font.ibmplexmono_bold)
        paint.textAlign = Paint.Align.CENTER
        this.setOnClickListener(this)
    }

    public override fun onDraw(canvas: Canvas) {
        // coinBitmap doubles as the "initialized" flag, so the whole view stays blank until
        // setCoinCount is called.
        coinBitmap?.let {
            paint.color = bgColor
            // The corner radius is 90dp, for example 270px at density 3.
            val rect = (90.0f * context.resources.displayMetrics.density)
                    .toInt().toFloat()
            canvas.drawRoundRect(bgRect!!, rect, rect, paint)
            paint.style = Paint.Style.STROKE;
            paint.strokeWidth = (1.0f * context.resources.displayMetrics.density).toInt().toFloat()
            paint.color = lineColor
            canvas.drawRoundRect(bgLineRect!!, rect, rect, paint)
            paint.style = Paint.Style.FILL;
            val padding = (8.0f * context.resources.displayMetrics.density).toInt()
            // The coin sits 8dp from the left and is centered vertically using integer division.
            canvas.drawBitmap(it, padding.toFloat(), (height / 2 - coinBitmap!!.height / 2).toFloat(), paint)

            plusBitmap!!.let {
                // The plus icon's right edge sits 8dp in from the view's right edge.
                canvas.drawBitmap(it, (width - it.width - 1.0f * padding).toFloat(), (height - plusBitmap!!.height) / 2.0f, paint)
            }

            paint.color = textColor
            // The baseline is lowered by a third of the text size to roughly center the glyphs
            // vertically.
            canvas.drawText(curRemainingCoin!!, width / 2.0f, height / 2.0f + paint.textSize / 3.0f, paint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // The outline rect is inset by half the line width so the stroke stays inside the view; a
        // 2px line is inset by 1px.
        bgLineRect = RectF(lineWidth / 2.0f, lineWidth / 2.0f, width - lineWidth / 2.0f, height - lineWidth / 2.0f)
    }

    fun setCoinCount(coinCount: Int) {
        var isAnim = false
        //Pad设备缩小到85%
        if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // This needs layoutParams to be set already. Later calls leave the size unchanged.
            if (!isResetHeightForPad) {
                layoutParams.width = (layoutParams.width * 0.85).toInt()
                layoutParams.height = (layoutParams.height * 0.85).toInt()
                this.layoutParams = layoutParams
                isResetHeightForPad = true
            }
        }
        // On the first call the bitmap is loaded and the duration stays 0, so the count appears at
        // once. Later calls animate.
        if (coinBitmap == null) {
            coinBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_user_coin_ddicon_small)
        } else {
            isAnim = true
        }
        // The bold font set in init is replaced by the regular font on every call.
        paint.typeface = ResourcesCompat.getFont(context, R.font.ibmplexmono_regular)
        if (plusBitmap == null) {
            plusBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_user_coin_plus_small)
        }
        // Cancelling leaves curCoinCount at its last animated value, so the next run starts from
        // what is shown. For example, 0→1000 cancelled at 400 followed by a call with 500 animates
        // 400→500.
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofInt(curCoinCount, coinCount).setDuration(if (isAnim) 700 else 0)
        valueAnimator!!.addUpdateListener { animation ->
            curCoinCount = animation.animatedValue as Int
            // Groups thousands with the default locale's symbols; 12345 becomes "12,345" where the
            // separator is a comma.
            val df = DecimalFormat("#,###")
            curRemainingCoin = df.format(curCoinCount.toLong())
            invalidate()
        }
        valueAnimator!!.start()
    }
    override fun onClick(v: View) {

    }
}
