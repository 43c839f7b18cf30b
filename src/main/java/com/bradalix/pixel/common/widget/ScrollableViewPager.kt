/*
 * Lets swipe paging be switched off with setPagingEnabled, which returns false from both touch
 * hooks without calling super, so user swipes never change pages. setDisableAnim makes the
 * one-argument setCurrentItem jump without a smooth scroll. Code-driven page changes still work
 * while swiping is disabled.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ScrollableViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

    /**
     * Only this overload is redirected. Callers of setCurrentItem(item, true) still get an
     * animated scroll even when disableAnim is set.
     */
    override fun setCurrentItem(item: Int) {
        if (disableAnim) {
            setCurrentItem(item, false)
        } else {
            super.setCurrentItem(item)
        }
    }

    private var isPagingEnabled = true
    private var disableAnim = false
    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
    fun setDisableAnim(disableAnim: Boolean) {
        this.disableAnim = disableAnim
    }
}
