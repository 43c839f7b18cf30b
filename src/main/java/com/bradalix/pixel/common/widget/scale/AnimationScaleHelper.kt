/*
 * Gives a view a press effect: touch down animates its scale from 1.0 to the touch scale value,
 * and release or cancel animates it back. onTouchEvent tracks one gesture at a time. It fires the
 * click on release unless the finger moved too far or a long click already fired, and it schedules
 * the long click 500 ms after down. The long-click timer exists only after setLongClickListener
 * has created the handler.
 */
package com.bradalix.pixel.common.widget.scale

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

class AnimationScaleHelper(target: View) {
    private var scaleAnimator: ValueAnimator? = null
    private val target: View
    private var handler: Handler? = null
    /**
     * Set once a move passes the threshold or the gesture is cancelled; it blocks the click on
     * release.
     */
    private var isCancel = false
    /**
     * Set when the long click fired in this gesture, so the release that follows does not also
     * click.
     */
    private var isCallLongTouch = false
    private var downX = 0F
    private var downY = 0F
    private var clickListener: View.OnClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null
    // 触摸缩放值
    private var scaleValue = SCALE_VALUE

    companion object {
        // 默认缩放值
        private const val SCALE_VALUE = 0.85F
        // 对ImageView的缩放
        const val SCALE_VALUE_IMAGE_VIEW = 0.95F
        const val MESSAGE_LONG_CLICK = 1001
    }

    init {
        this.target = target
    }

    private fun cancelAnimator() {
        scaleAnimator?.cancel()
        scaleAnimator = null
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view still consumes the event but shows no effect.
        if (!target.isEnabled) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isCancel = false
                downX = event.x
                downY = event.y
                playAnimator(false)
                isCallLongTouch = false
                handler?.sendEmptyMessageDelayed(MESSAGE_LONG_CLICK, 500)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The threshold is a third of the width on either axis: for a 300 px wide view, a
                // 100 px move in x or y cancels.
                val width: Float = target.width / 3F
                if (!isCancel) {
                    val dx: Float = Math.abs(downX - x)
                    val dy: Float = Math.abs(downY - y)
                    if (dx >= width || dy >= width) {
                        playAnimator(true)
                        this.isCancel = true
                        handler?.removeMessages(MESSAGE_LONG_CLICK)
                    }

                }
            }
            MotionEvent.ACTION_UP -> {
                // After a cancel, release neither clicks nor animates, because the cancel already
                // scaled back.
                if (!isCancel) {
                    if (this.clickListener != null && !isCallLongTouch) {
                        clickListener!!.onClick(target)
                    }
                    playAnimator(true)
                    handler?.removeMessages(MESSAGE_LONG_CLICK)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                playAnimator(true)
                handler?.removeMessages(MESSAGE_LONG_CLICK)
                isCancel = true
            }
            // A second finger only stops the pending long click.
            MotionEvent.ACTION_POINTER_2_DOWN -> {
                handler?.removeMessages(MESSAGE_LONG_CLICK)
            }
        }
        return true
    }

    fun playAnimator(restart: Boolean) {
        // Stops any running scale animation before starting one in the requested direction.
        cancelAnimator()
        if (scaleAnimator == null) {
            // restart true animates from the touch scale up to 1.0; false goes from 1.0 down to
            // it, e.g. 1.0 to 0.85 by default.
            val scaleStartValue = if (restart) scaleValue else 1.0f
            val scaleEndValue = if (restart) 1.0f else scaleValue
            scaleAnimator = ValueAnimator.ofFloat(scaleStartValue, scaleEndValue)
            scaleAnimator?.interpolator = DecelerateInterpolator()
            scaleAnimator?.duration = 200
            scaleAnimator?.addUpdateListener { animation ->
                val changeValue = animation.animatedValue as Float
                target.scaleX = changeValue
                target.scaleY = changeValue
                if (changeValue == scaleEndValue) {
                    cancelAnimator()
                }
            }
            scaleAnimator?.start()
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        this.longClickListener = listener
        if (handler == null) {
            // Created on the first registration; this Handler constructor binds to the calling
            // thread's looper.
            handler = Handler(Handler.Callback { dispatchLongClickMessage(it) })
        }
    }

    fun setScaleValue(scaleValue: Float) {
        this.scaleValue = scaleValue
    }

    private fun dispatchLongClickMessage(message: Message): Boolean {
        // Returns true for every message, so the handler treats each as handled.
        when (message.what) {
            MESSAGE_LONG_CLICK -> {
                if (longClickListener != null) {
                    isCallLongTouch = true
                    longClickListener!!.onLongClick(target)
                }
            }
        }
        return true
    }
}
