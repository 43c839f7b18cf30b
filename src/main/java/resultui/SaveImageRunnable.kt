package resultui

import android.content.Context
import app.share.ShareHelper
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.model.simple.SimpleRunnable
import java.io.File

/** Gets the saved (watermarked) image of the result screen and copies it into the gallery. */
class SaveImageRunnable(private val activity: ResultImageActivity, private val context: Context) : SimpleRunnable {
    override fun run(file: File) {
        ShareHelper.shareResultImage(activity, "image/jpeg", file)
    }
}
