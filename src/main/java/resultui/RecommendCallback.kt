/*
 * Takes a list of recommended images and closes the shared loading dialog. It then shows either a
 * recommendation dialog, whose follow-up runs ResultActionRunnable code 6 and so finishes the
 * activity, or a toast when the list is empty.
 */
package resultui

import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.dialog.RecommendDialog
import com.bradalix.pixel.common.model.pixel.PixelImage

import app.media.ImageUtils

class RecommendCallback(
    private val activity: ResultImageActivity,
    private val callbackActivity: ResultImageActivity
) {

    fun showRecommendations(result: ArrayList<PixelImage>) {
        // Errors from dismissing are caught and printed, including the !! throwing when no dialog
        // is held, so the reference below is still cleared.
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ImageUtils.loadingDialog = null
        if (result.isNotEmpty()) {
            RecommendDialog(
                result, activity,
                ResultActionRunnable(callbackActivity, 6)
            ).show()
        } else {
            val app = App.instance
            SafeToast.showToast(app, app, R.string.no_recommend_picture, 0)
        }
    }
}
