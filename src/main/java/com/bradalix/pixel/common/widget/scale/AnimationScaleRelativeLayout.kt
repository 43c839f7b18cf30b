/*
 * Relative layout that hands its touch handling, click and long-click listeners and press scale to
 * an AnimationScaleHelper, giving it the same shrink-while-pressed behaviour.
 */
package com.bradalix.pixel.common.widget.scale

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class AnimationScaleRelativeLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val scaleHelper = AnimationScaleHelper(this)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scaleHelper.onTouchEvent(event)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        scaleHelper.setClickListener(listener)
    }

    /**
     * Registering a listener also creates the helper's long-click timer.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        scaleHelper.setLongClickListener(listener)
    }

    fun setScaleValue(scaleValue: Float) {
        scaleHelper.setScaleValue(scaleValue)
    }
}
