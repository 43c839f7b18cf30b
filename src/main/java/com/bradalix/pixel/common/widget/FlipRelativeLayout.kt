/*
 * Flips between its first two children, the front and the back, with a two-stage rotation about
 * the Y axis. The animated path turns the shown face edge-on, swaps visibility, then turns the
 * other face in from the opposite edge. The no-animation methods set visibility directly and reset
 * both rotations.
 */
package com.bradalix.pixel.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

class FlipRelativeLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    private var mFrontView: View? = null
    private var mBackView: View? = null
    /**
     * True from the start of a flip until its second half ends; calls made during that time are
     * dropped.
     */
    private var isPlaying: Boolean = false
    private var duration = 200L

    private fun flipAnimation(viewVisible: View, viewInVisible: View, flipOrientation: Int/*-1 0 1*/) {
        if (isPlaying) {
            return
        }
        isPlaying = true

        val scale = resources.displayMetrics.density
        // A large camera distance, scaled by screen density, keeps the 90-degree turn from looking
        // stretched by perspective.
        viewVisible.cameraDistance = 10000 * scale
        viewInVisible.cameraDistance = 10000 * scale

        val flipOutAnimatorSet = ObjectAnimator.ofFloat(viewVisible, "rotationY",
            0f,
            flipOrientation * 90f)
        flipOutAnimatorSet.interpolator = AccelerateInterpolator()
        flipOutAnimatorSet.duration = duration

        // With orientation -1 the front turns from 0 to -90 and the back enters from 90 to 0, so
        // both halves spin the same way; each half takes duration, 400 ms in all.
        val flipInAnimatorSet = ObjectAnimator.ofFloat(viewInVisible, "rotationY",
            flipOrientation * -90f,
            0f)
        flipInAnimatorSet.interpolator = DecelerateInterpolator()
        flipInAnimatorSet.duration = duration

        flipInAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isPlaying = false
            }
        })

        flipOutAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewVisible.visibility = View.GONE
                viewInVisible.visibility = View.VISIBLE
                flipInAnimatorSet.start()
            }
        })
        flipOutAnimatorSet.start()
    }

    private fun flipToFront() {
        flipAnimation(mBackView!!, mFrontView!!, 1)
    }

    fun flipToBack() {
        flipAnimation(mFrontView!!, mBackView!!, -1)
    }

    fun flipToBackNoAnimation() {
        mFrontView?.visibility = View.GONE
        mFrontView?.rotationY = 0f
        mBackView?.visibility = View.VISIBLE
        mBackView?.rotationY = 0f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Front and back are child positions 0 and 1, so both children must exist before
        // flipToBack is called.
        mFrontView = getChildAt(0)
        mBackView = getChildAt(1)
    }

    fun resetToFront() {
        mFrontView?.visibility = View.VISIBLE
        mFrontView?.rotationY = 0f
        mBackView?.visibility = View.GONE
        mBackView?.rotationY = 0f
    }
}
