package resultui

import app.media.ImageUtils
import app.media.SafeToast
import app.share.ShareHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.ResultImageActivity
import java.io.File

/**
 * Gets the replay video once the render thread has written it, and goes on with what the result
 * screen asked for: [flag] 0 copies it to the gallery, any other flag shares it.
 */
class PixelReplayFrames(private val activity: ResultImageActivity, private val flag: Int) {

    /** [file] is null when the video could not be made. */
    fun onFileReady(file: File?) {
        try {
            ImageUtils.loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (file == null) {
            val app = App.instance
            SafeToast.showToast(app, app, R.string.failed, 0)
            return
        }
        if (flag == 0) {
            ShareHelper.shareResultImage(activity, "video/mp4", file.absoluteFile)
        } else {
            ShareHelper.shareFile(activity, "video/mp4", file.absoluteFile)
        }
    }
}
