/*
 * Advances a guide dialog to its next step once the current animation ends.
 */
package app.guide3d

import android.animation.Animator
import com.bradalix.pixel.common.model.simple.SimpleAnimationListener
import kotlin.jvm.internal.Ref

class AnimationAdvanceListener(
    val dialog: LottieGuideDialog,
    val index: Ref.IntRef
) : SimpleAnimationListener() {

    override fun onAnimationEnd(animation: Animator) {
        // Cleared first because playAnimationByIndex attaches a new listener.
        dialog.animationView.removeAllAnimatorListeners()
        dialog.playAnimationByIndex(index.element + 1)
    }
}
