/*
 * Holds shared in-memory state for the image lists. ImageListLoader fills the finished and
 * unfinished lists. notifyBindings hands those lists to queued fragment callbacks, empties the
 * queue and posts the new counts. The object also persists which image was last edited, with a
 * flag that LastEditTipObserver reads and sets so its tip is shown only once.
 */
package app.ui2

import android.view.View
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.event.MeImageCountChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import org.greenrobot.eventbus.EventBus

object UnfinishedImages {
    val KEY_LAST_EDIT_IMAGE_ID = "KEY_LAST_EDIT_IMAGE_ID"

    val unfinishedImages = arrayListOf<PixelImage>()
    val finishedImages = arrayListOf<PixelImage>()
    val pendingBindings = arrayListOf<ImageListCallback>()
    var refreshing = false

    fun notifyBindings(success: Boolean) {
        pendingBindings.forEach {
            if (success) {
                val fragment = it.fragment
                // A paramsType of 1 selects the unfinished list; any other value gets the finished
                // list.
                val images = if (fragment.paramsType == 1) {
                    unfinishedImages
                } else {
                    finishedImages
                }
                fragment.itemAdapter?.setItems(it.index, images)
                fragment.loadingView?.visibility = View.GONE
            }
        }
        // This runs on failure too, so queued callbacks are dropped without items and the counts
        // are still posted.
        refreshing = false
        pendingBindings.clear()

        EventBus.getDefault().post(
            MeImageCountChangedEvent(
                unfinishedImages.size,
                finishedImages.size
            )
        )
    }

    fun containsFinished(id: String): Boolean {
        finishedImages.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    // Stored as "<id>_<hasShowTip>".
    fun saveLastEdited(image: PixelImage, hasShowTip: Boolean) {
        AppSetting.kv.encode(
            KEY_LAST_EDIT_IMAGE_ID,
            image.id + "_" + hasShowTip
        )
    }
}
