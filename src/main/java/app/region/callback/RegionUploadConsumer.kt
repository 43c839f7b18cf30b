package app.region.callback

import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import com.bradalix.pixel.common.model.event.UploadFinishRegionEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The region upload's answer: kind 0 success, any other kind the error. The temporary PNG is
 * removed; on success the region list reloads. Either way the image's local data is dropped and
 * the screen closes.
 */
class RegionUploadConsumer(val fragment: RegionDetailsFragment, val file: File, val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        file.delete()
        if (kind == 0) {
            EventBus.getDefault().post(UploadFinishRegionEvent())
        }
        DeleteImageConsumer(fragment, kind).accept(value)
    }
}
