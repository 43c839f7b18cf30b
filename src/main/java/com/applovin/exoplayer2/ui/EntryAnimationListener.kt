package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.business.lottery.LotteryFragment

/**
 * Frame listeners of the screens' entry animations, chosen by [kind]: 1 fades in the boutique
 * page's close button, tip and HD badge once the picture has scaled in, 3 fades in the lottery
 * page's button row once the wheel has scaled in (both run 0 to 1), and 5 moves a progress bar
 * to the animator's Int value.
 */
class EntryAnimationListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val fragment = target as BoutiquePicturesFragment
                val alpha = animation.animatedValue as Float
                fragment.closeView?.alpha = alpha
                fragment.tipView?.alpha = alpha
                fragment.extraView?.alpha = alpha
            }
            3 -> (target as LotteryFragment).layout?.alpha = animation.animatedValue as Float
            else -> (target as ProgressBar).progress = animation.animatedValue as Int
        }
    }
}
