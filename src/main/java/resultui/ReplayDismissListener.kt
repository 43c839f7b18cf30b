package resultui

import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

import app.pixel.create.ImportObserver
import app.pixel.ui.PixelImageTask
import app.dispatch.PixelCallback

import v4.o_2

class ReplayDismissListener(private val activity: ResultImageActivity) : VideoUnlockDialog.OnDismissListener {

    override fun onDismiss(hasDiamonds: Boolean) {
        // When hasDiamonds is false nothing changes, and the watermark stays.
        if (hasDiamonds) {
            activity.replayView?.apply {
                // Hides the watermark on screen at once; invalidate() redraws the replay view.
                watermarkVisible = false
                invalidate()
            }

            val pixelImage = activity.pixelImage
            if (pixelImage != null) {
                // Marked before the background task starts, so PixelImageTask(1, pixelImage) works
                // on the updated image.
                pixelImage.markRemovedWatermark()
                o_2.just("").subscribeOn(G4.e_2.b)
                    .map(PixelCallback(PixelImageTask(1, pixelImage), 6))
                    .observeOn(u4.b_2.a())
                    .subscribe(ImportObserver(2, null, null))
            }
        }
    }
}
