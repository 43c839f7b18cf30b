/*
 * Acts as both the success consumer (kind 0) and the error consumer (any other kind) of a delete
 * request. Either way it clears the image's local data, closes the shared ImageUtils.loadingDialog
 * and finishes the fragment's activity, and the error path also toasts the throwable's message on
 * the application context.
 */
package app.region.callback

import app.media.ImageUtils
import discoverlist.ImagePurchaser
import com.bradalix.pixel.App
import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import io.reactivex.rxjava3.functions.Consumer

/** Deletes the image's data and closes the screen once the request has finished or failed. */
class DeleteImageConsumer(
    val fragment: RegionDetailsFragment,
    val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                fragment.pixelImage!!.deleteAllData()
                try {
                    // A null dialog makes !! throw, which the catch absorbs, so the field is still
                    // reset and the activity still finished.
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                fragment.requireActivity().finish()
            }
            else -> {
                val it = value as Throwable
                fragment.pixelImage!!.deleteAllData()
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                fragment.requireActivity().finish()
                ImagePurchaser.makeText(
                    App.instance!!,
                    0,
                    it.message.toString()
                ).show()
            }
        }
    }
}
