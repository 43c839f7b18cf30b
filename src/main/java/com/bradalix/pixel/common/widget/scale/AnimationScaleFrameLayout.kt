/*
 * Frame layout that hands its touch handling, click and long-click listeners and press scale to an
 * AnimationScaleHelper, so it shrinks while pressed and scales back on release.
 */
package com.bradalix.pixel.common.widget.scale

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AnimationScaleFrameLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val scaleHelper = AnimationScaleHelper(this)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scaleHelper.onTouchEvent(event)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        scaleHelper.setClickListener(listener)
    }

    /**
     * The listener is kept only by the helper, which fires it from its own timer.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        scaleHelper.setLongClickListener(listener)
    }

    fun setScaleValue(scaleValue: Float) {
        scaleHelper.setScaleValue(scaleValue)
    }
}
