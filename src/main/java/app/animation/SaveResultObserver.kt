/*
 * Receives a background job's result on the main thread and acts on it according to mode. In modes
 * 0 to 2 the value is the save task's Boolean: success dismisses and clears the shared loading
 * dialog, posts a PixelImageSaveFinishEvent and runs target, while failure dismisses the dialog
 * and runs callback. In mode 3, set by the second constructor, the value is a list of FillArea
 * replayed on the NormalImageView's renderer, with the AutoPaintLayout showing progress.
 */
package app.animation

import androidx.constraintlayout.helper.widget.DispatchRunnable
import app.media.ImageUtils
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.business.edit.widget.AutoPaintLayout
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleObserver
import org.greenrobot.eventbus.EventBus

class SaveResultObserver : SimpleObserver<Any>  {
    /**
     * The first constructor accepts any value; the branches for 0, 1 and 2 do the same in every
     * method, and any other value takes the else branches, which expect the second constructor's
     * types.
     */
    val mode: Int  // 0,1,2,3
    val image : PixelImage

    /**
     * target is the success Runnable in modes 0 to 2 and the AutoPaintLayout in mode 3; callback
     * is the failure Runnable or the NormalImageView.
     */
    val target: Any?
    val callback: Any?

    constructor(mode: Int, image: PixelImage, onSaved: Runnable?, onFailed: Runnable?) {
        this.mode = mode
        this.image = image
        target = onSaved
        callback = onFailed
    }

    //3
    constructor(normalImageView: NormalImageView, autoPaintLayout: AutoPaintLayout, image: PixelImage) {
        mode = 3
        target = autoPaintLayout
        this.image = image
        callback = normalImageView
    }





    fun onNext(z: Boolean) {
        when (mode) {
            0 -> {
                try {
                    // The !! throws when no dialog is set; the catch absorbs that as well as a
                    // failing dismiss, so the field is still cleared and the event still posted.
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                EventBus.getDefault().post(PixelImageSaveFinishEvent(image))
                (target as Runnable?)?.run()
            }
            1 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                EventBus.getDefault().post(PixelImageSaveFinishEvent(image))
                (target as Runnable?)?.run()
            }
            2 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                EventBus.getDefault().post(PixelImageSaveFinishEvent(image))
                (target as Runnable?)?.run()
            }
            else -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                EventBus.getDefault().post(PixelImageSaveFinishEvent(image))
                (target as Runnable?)?.run()
            }

        }
    }
    /**
     * In mode 3 an error runs nothing and leaves the dialog field as it is.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                (callback as Runnable?)?.run()
            }
            1 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                (callback as Runnable?)?.run()
            }
            2 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                (callback as Runnable?)?.run()
            }
            else -> {

            }

        }
    }
    override fun onNext(obj: Any) {
        when (mode) {
            0 -> {
                // The cast gives the static type Boolean, so this calls the Boolean overload
                // rather than this method again.
                val onNext = onNext(obj as Boolean)
            }
            1 -> {
                val onNext = onNext(obj as Boolean)
            }
            2 -> {
                val onNext = onNext(obj as Boolean)
            }
            else -> {

                @Suppress("UNCHECKED_CAST")
                val fillGridDataList = obj as ArrayList<FillArea>
                // An empty list starts nothing: no progress, no drawing and no finish callback.
                if (fillGridDataList.size > 0) {
                    (target as AutoPaintLayout).let {
                        it.paintStep = image.currentCount
                        it.progressBar?.max = fillGridDataList.size
                        // Replay starts at index 0 with this runnable passed along; callback and
                        // its renderer must be non-null or the call throws.
                        val finishCallback = DispatchRunnable(it, 23)
                        (callback as NormalImageView?)!!.renderer!!.drawQueueStep(
                            fillGridDataList,
                            0,
                            finishCallback
                        )
                    }
                }


            }

        }
    }
}
