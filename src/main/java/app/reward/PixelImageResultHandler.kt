/*
 * Receives the outcome of a picture request on a boutique picture fragment. It first dismisses and
 * clears the shared loading dialog. On code 1 it stores the image and fades out the price text,
 * after which a GiftRevealRunnable takes over. On codes 2 to 4 it shows a toast with a different
 * message for each code and clears requesting.
 */
package app.reward

import app.media.SafeToast
import android.view.animation.LinearInterpolator
import app.media.ImageUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.common.model.pixel.PixelImage

class PixelImageResultHandler(private val fragment: BoutiquePicturesFragment) {
    fun handleResult(code: Int, image: PixelImage?) {
        try {
            // A missing dialog makes !! throw, and the catch absorbs that, so the reference is
            // cleared in every case.
            val dialog = ImageUtils.loadingDialog!!
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        if (code == 1) {
            fragment.videoMode = false
            fragment.pixelImage = image!!
            val priceText = fragment.priceText!!
            priceText.animate().alpha(0.0f)
                .setDuration(300L)
                .setInterpolator(LinearInterpolator())
                .withEndAction(androidx.browser.trusted.GiftRevealRunnable(28, fragment, image))
                .start()
        } else if (code == 4) {
            SafeToast.showToast(App.instance, App.instance, 2131886250, 0)
            fragment.requesting = false
        } else if (code == 3) {
            SafeToast.showToast(App.instance, App.instance, 2131886319, 0)
            fragment.requesting = false
        } else if (code == 2) {
            SafeToast.showToast(App.instance, App.instance, 2131886251, 0)
            fragment.requesting = false
        }
    }
}
