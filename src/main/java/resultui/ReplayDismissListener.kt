/*
 * Reacts to the video-unlock dialog closing; nothing happens unless hasDiamonds is true. Then it
 * hides the replay watermark, marks the image as watermark-free and runs PixelCallback code 6 with
 * PixelImageTask code 1 on an IO thread. ImportObserver code 2 receives the result on the main
 * thread.
 */
package resultui

import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

import app.pixel.create.ImportObserver
import app.pixel.ui.PixelImageTask
import app.dispatch.PixelCallback

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ReplayDismissListener(private val activity: ResultImageActivity) : VideoUnlockDialog.OnDismissListener {

    override fun onDismiss(hasDiamonds: Boolean) {
        if (hasDiamonds) {
            activity.replayView?.apply {
                watermarkVisible = false
                invalidate()
            }

            val pixelImage = activity.pixelImage
            if (pixelImage != null) {
                pixelImage.markRemovedWatermark()
                // The empty string only starts the chain; the work itself happens in the mapper,
                // off the main thread.
                Observable.just("").subscribeOn(Schedulers.io())
                    .map(PixelCallback(PixelImageTask(1, pixelImage), 6))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ImportObserver(2, null, null))
            }
        }
    }
}
