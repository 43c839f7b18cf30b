package app.dispatch

import android.graphics.BitmapFactory
import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.DrawPixelFragment
import com.bradalix.pixel.business.create.imp.ImportFragment
import com.bradalix.pixel.business.edit.EditImageActivity
import com.bradalix.pixel.business.library.LibraryFragment
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.dialog.BonusDialog
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.fenlazo.MmkvStorage
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.greenrobot.eventbus.EventBus
import pixel.render.ColorBitmapHelper

/**
 * The Rx steps and callbacks of several screens in one class; [mode] picks the branch and fixes
 * the type [target] must have.
 *
 * As a map step ([apply], run on the io scheduler): 0 loads the drawing's cells for
 * DrawPixelFragment, 1 turns ImportFragment's pixelated bitmap into the picture to colour, 5 loads
 * the finished picture's cells for the result screen's replay, 6 runs the Runnable.
 * As a callback ([accept]): the one-argument form gets the edit page's load result and posts
 * EditImageInitComplete; 1 stores the FCM token once the server has it; 3 reports a failed library
 * load to LibraryFragment; 4 is BonusDialog's load failure.
 */
class PixelCallback(private val target: Any?, private val mode: Int) : Function<Any, Any>, Consumer<Any> {

    constructor(activity: EditImageActivity) : this(activity, LOAD_IMAGE)

    override fun apply(value: Any): Any {
        return when (mode) {
            0 -> {
                val image = (target as DrawPixelFragment).pixelImage!!
                // A canvas keeps its size in its "colored" picture, one pixel a cell.
                BitmapFactory.decodeFile(image.getLocalStorePathByName("colored").path)?.let {
                    image.width = it.width
                    image.height = it.height
                }
                image.loadFilledAreaList()
                true
            }
            1 -> (target as ImportFragment).createPixelImage()
            5 -> {
                val image = (target as ResultImageActivity).pixelImage!!
                // The replay needs the picture's size, numbers and colours with its fills; a canvas
                // or a 3D picture has only its fills.
                if (image.isCanvas || image.is3D()) image.loadFilledAreaList() else ColorBitmapHelper.loadImageData(image)
                true
            }
            else -> {
                (target as Runnable).run()
                value
            }
        }
    }

    override fun accept(value: Any) {
        when (mode) {
            LOAD_IMAGE -> EventBus.getDefault().post(EditImageInitComplete(value as Boolean, null))
            1 -> MmkvStorage.getInstance().getMmkv().encode("FirebaseMessagingToken", target as String)
            3 -> (target as LibraryFragment).onLoadComplete(false)
            4 -> {
                (value as Throwable).printStackTrace()
                (target as BonusDialog).dismiss()
                SafeToast.showToast(App.instance, App.instance, R.string.load_failed, 0)
            }
            else -> (value as? Throwable)?.printStackTrace()
        }
    }

    companion object {
        /** The mode of the one-argument form. */
        const val LOAD_IMAGE = 2
    }
}
