/*
 * Linear layout whose touch handling, click listener and press scale are all delegated to an
 * AnimationScaleHelper, so it shrinks while pressed.
 */
package com.bradalix.pixel.common.widget.scale

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class AnimationScaleLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val scaleHelper = AnimationScaleHelper(this)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scaleHelper.onTouchEvent(event)
    }

    /**
     * The helper fires this listener on release.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        scaleHelper.setClickListener(listener)
    }

    fun setScaleValue(scaleValue: Float) {
        scaleHelper.setScaleValue(scaleValue)
    }
}
