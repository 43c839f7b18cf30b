package app.region.callback

import app.media.ImageUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.business.debug.region.Region3DDetailsFragment
import com.bradalix.pixel.common.model.event.UploadFinishRegionEvent
import discoverlist.ImagePurchaser
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * The 3D block upload's answer: kind 0 success (the 3D list reloads), any other kind the error,
 * whose message is shown. Either way the loading dialog closes and the screen finishes.
 */
class RegionUploadCallback(val fragment: Region3DDetailsFragment, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        if (kind == 0) {
            EventBus.getDefault().post(UploadFinishRegionEvent())
        } else {
            ImagePurchaser.makeText(App.instance!!, 0, (value as Throwable).message.toString()).show()
        }
        fragment.requireActivity().finish()
    }
}
