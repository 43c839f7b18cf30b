package app.grid.ui

import android.app.Activity
import android.widget.Toast
import app.media.ImageUtils
import com.bradalix.pixel.R
import com.bradalix.pixel.business.debug.grid.GridListAdapter
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Consumer

/**
 * The files of a picture picked in the debug grid are in place (or failed): the loading dialog
 * closes and the picture opens in the editor.
 */
class ImageRequestCallback(
    val adapter: GridListAdapter,
    val activity: Activity,
    val image: PixelImage
) : Consumer<Boolean> {
    override fun accept(loaded: Boolean) {
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        if (loaded) {
            ActivityNavigation.startForPixelImage(activity, image, "debug")
        } else {
            Toast.makeText(activity, R.string.please_retry_, Toast.LENGTH_SHORT).show()
        }
    }
}
