package androidx.browser.trusted

import app.reward.AnimationEndListener
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Runnable holder; kind picks what run() does. Kind 28 (after the boutique price text has faded
 * out): the looping gift animation plays out once more, and at its end AnimationEndListener kind 0
 * reveals the won picture.
 */
class GiftRevealRunnable(private val kind: Int, private val target: Any?, private val data: Any?) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                val fragment = target as BoutiquePicturesFragment
                val lottieView = fragment.lottieView!!
                lottieView.repeatCount = 0
                lottieView.addAnimatorListener(AnimationEndListener(0, fragment, data as PixelImage))
            }
        }
    }
}
