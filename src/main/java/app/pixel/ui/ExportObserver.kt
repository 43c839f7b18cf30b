/*
 * Receives the result of background work started while the shared ImageUtils.loadingDialog was
 * showing. Every path dismisses that dialog and sets it to null, so the next show starts fresh.
 * Action 0 expects a PixelImage for a new canvas, and any other action expects a File to share.
 */
package app.pixel.ui

import android.app.Activity
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.event.CreatedPixelImageEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.bradalix.pixel.common.model.user.UserProxy
import app.media.ImageUtils
import java.io.File
import app.share.ShareHelper
import org.greenrobot.eventbus.EventBus

class ExportObserver(
    val activity: Activity,
    val action: Int
) : SimpleObserver<Any>() {

    override fun onError(e: Throwable) {
        when (action) {
            0 -> {
                try {
                    // The !! throws when the dialog is already null. That exception is caught and
                    // printed like any dismiss failure, so the cleanup still runs.
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                ImageUtils.loadingDialog = null
            }
            else -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                ImageUtils.loadingDialog = null
            }
        }
    }

    override fun onNext(t: Any) {
        when (action) {
            0 -> {
                val image = t as PixelImage
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                // After the draw screen opens, one canvas credit is removed by passing -1. A
                // CreatedPixelImageEvent then goes out on the default EventBus.
                ActivityNavigation.startDrawActivity(activity, image)
                UserProxy.incrementCanvasCount(-1)
                EventBus.getDefault().post(CreatedPixelImageEvent(image))
            }
            else -> {
                val file = t as File
                // The file is shared with the zip MIME type before the loading dialog is
                // dismissed.
                ShareHelper.shareFile(activity, "application/zip", file)
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
            }
        }
    }
}
