/*
 * Image view with press-scale touch handling from an AnimationScaleHelper, plus an optional pink
 * dot drawn near its top-right corner. Clicks are fired by the helper on release.
 */
package com.bradalix.pixel.common.widget.scale

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bradalix.pixel.R

open class AnimationScaleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val scaleHelper = AnimationScaleHelper(this)
    private var isShow: Boolean = false
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dot radius, read once from the dimension resource.
     */
    private val radius = context.resources.getDimension(R.dimen.dp_4)

    init {
        paint.color = Color.parseColor("#FF76B8")
    }

    /**
     * Stores the flag and redraws so the dot appears or disappears at once.
     */
    fun setRightTopRedDotVisible(isShow: Boolean) {
        this.isShow = isShow
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShow) { // draw red dot
            // The dot's centre sits 2.6 radii in from the right and top edges; with a 4 dp radius
            // that is about 10.4 dp, leaving a gap of 6.4 dp.
            canvas.drawCircle(width.toFloat() - radius * 2.6f, radius * 2.6f, radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scaleHelper.onTouchEvent(event)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        scaleHelper.setClickListener(listener)
    }

    fun setScaleValue(scaleValue: Float) {
        scaleHelper.setScaleValue(scaleValue)
    }
}
