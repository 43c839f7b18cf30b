/*
 * Text view whose touch handling, click listener and press scale are delegated to an
 * AnimationScaleHelper, so it shrinks while pressed.
 */
package com.bradalix.pixel.common.widget.scale

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class AnimationScaleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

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
