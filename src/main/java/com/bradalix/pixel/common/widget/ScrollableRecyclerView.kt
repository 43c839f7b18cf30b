/*
 * Lets touch handling be switched off with setPagingEnabled. When it is disabled, both
 * interception and onTouchEvent return false without reaching super, so drags no longer scroll the
 * list. Programmatic scrolling is not affected.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollableRecyclerView : RecyclerView {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

    private var isPagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
}
