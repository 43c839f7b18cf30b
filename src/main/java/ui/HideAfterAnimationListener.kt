/*
 * Lottie animation listener that makes the view invisible when its animation ends, so the view
 * keeps its layout space instead of being removed.
 */
package ui

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.common.model.simple.SimpleAnimationListener

class HideAfterAnimationListener (val animationView: LottieAnimationView) : SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.INVISIBLE
    }
}
