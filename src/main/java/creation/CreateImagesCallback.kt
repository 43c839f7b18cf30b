package creation

import android.view.View
import com.bradalix.pixel.business.create.local.CreateLocalFragment
import com.bradalix.pixel.common.model.event.MeCreateImageCountChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import org.greenrobot.eventbus.EventBus

/** Fills the create page's list with the entry row and the loaded pictures. */
class CreateImagesCallback(private val fragment: CreateLocalFragment) {
    fun onImagesLoaded(images: List<PixelImage>) {
        val adapter = fragment.adapter ?: return
        adapter.items.clear()
        // The entry row (camera, gallery, blank canvas) comes first.
        adapter.items.add(ENTRY_ITEM)
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()
        fragment.loadingView?.visibility = View.GONE
        EventBus.getDefault().post(MeCreateImageCountChangedEvent(adapter.countPixelImages()))
    }

    companion object {
        const val ENTRY_ITEM = 0
    }
}
