package com.bradalix.pixel.common.model.simple

import android.animation.Animator

/**
 * No-op animator listener. Subclasses override only the callbacks they need.
 */
open class SimpleAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
