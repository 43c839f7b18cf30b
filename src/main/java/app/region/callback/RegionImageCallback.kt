package app.region.callback

import android.app.Activity
import android.widget.Toast
import app.media.ImageUtils
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The files of a 3D image are in place (or failed): the loading dialog closes and the 3D region
 * screen opens for it.
 */
class RegionImageCallback(val activity: Activity, val image: PixelImage) : Consumer<Boolean> {
    override fun accept(loaded: Boolean) {
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        if (loaded) {
            SecondActivity.to3DRegionDetailsActivity(activity, image)
        } else {
            Toast.makeText(activity, R.string.please_retry_, Toast.LENGTH_SHORT).show()
        }
    }
}
