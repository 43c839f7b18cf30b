package ui

import com.bradalix.pixel.business.create.local.CreateLocalAdapter
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.event.ImportPictureEvent
import org.greenrobot.eventbus.EventBus

/** After the unlock video of a photo card: starts the import from the gallery or the camera. */
class DiamondClickListener(private val isFromGallery: Boolean, private val adapter: CreateLocalAdapter) :
    VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(finished: Boolean) {
        if (finished) {
            EventBus.getDefault().post(ImportPictureEvent(isFromGallery))
        }
    }
}
