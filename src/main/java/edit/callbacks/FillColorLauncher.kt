/*
 * Starts the fill-color step for a 3D picture: it adds daily quest progress, shows the loading
 * dialog and passes a SaveStateRunnable to the GL view's queueEvent. The size fields are shared
 * static state that EngagementUpdater also reads, so they should be set before this runs. Two
 * callbacks go with the job: one for the download work and one, action 0 of
 * DialogCallbackRunnable, that dismisses the loading dialog and then runs finishActivityRunnable.
 */
package edit.callbacks

import androidx.fragment.app.FragmentActivity
import app.animation.FinishActivityRunnable
import com.applovin.impl.SaveStateRunnable
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.model.pixel.PixelImage
import dailyquest.DailyQuestsManager
import app.media.ImageUtils
import app.texture.DispatchRunnable

// === UTIL: shows the loading dialog and queues the fill-color work on the GL thread ===
class FillColorLauncher {
    companion object{
        @JvmField
        var fillWidth = 0
        @JvmField
        var fillHeight = 0
        @JvmField
        var fillReserved = 0

        @JvmStatic
        fun launchFillColorView(
            activity: FragmentActivity,
            pixelImage: PixelImage,
            fillColorView: PixelGLSurfaceView,
            runnableAfterDownload: Runnable?,
            finishActivityRunnable: FinishActivityRunnable?,
            fromFrom: Int,
            hasReferenceImage: Boolean
        ) {
            // Progress is fillWidth minus fillReserved; for example 10 and 4 add 6, and equal
            // values add 0.
            DailyQuestsManager.addSpendProgress(fillWidth - fillReserved)

            ImageUtils.showLoadingDialog(activity, true)

            val downloadCallback = DispatchRunnable(
                fromFrom,
                pixelImage,
                runnableAfterDownload,
                finishActivityRunnable
            )

            val afterDownloadCallback = DialogCallbackRunnable(finishActivityRunnable, 0)

            fillColorView.queueEvent(
                SaveStateRunnable(
                    fillColorView,
                    hasReferenceImage,
                    downloadCallback,
                    afterDownloadCallback,
                    7
                )
            )
        }
    }
}
