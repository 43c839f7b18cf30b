/*
 * Carries out a preview-screen action picked by an integer code. Code 0 animates the image and
 * toolbar into view, and code 1 deletes the image's data and closes the screen. Any other code
 * does the same, then reopens the editor on that image with "restart".
 */
package resultui

import com.bradalix.pixel.business.result.PreviewImageActivity
import com.bradalix.pixel.common.ActivityNavigation

class PreviewActionRunnable(private val activity: PreviewImageActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.imageContainer?.apply {
                    // An offset of twice the height places the container below its resting spot,
                    // so the 300 ms animation slides it up into view.
                    translationY = (height * 2f)
                    alpha = 1.0f
                    animate()
                        .translationY(0.0f)
                        .setDuration(300L)
                        .start()
                }
                activity.toolbarContainer?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()
            }
            1 -> {
                activity.pixelImage?.deleteAllData()
                activity.finish()
            }
            else -> {
                activity.pixelImage?.deleteAllData()
                activity.finish()
                ActivityNavigation.startEditActivity(activity, activity.pixelImage!!, "restart")
            }
        }
    }
}
