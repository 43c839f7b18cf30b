/*
 * Receives the Boolean result of an image reload and always passes it to
 * UnfinishedImages.notifyBindings. Only when showTip is set does it post a tip event for the last
 * edited image, if that image is still unfinished. Before posting, the stored entry is rewritten
 * with its flag set to true, so the tip shows once per saved edit. An error from the source
 * releases waiting bindings without giving them items.
 */
package app.ui2

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.event.ShowUnFinishImageTipEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleObserver
import org.greenrobot.eventbus.EventBus

class LastEditTipObserver(private val showTip: Boolean) : SimpleObserver<Any>() {
    override fun onError(e: Throwable) {
        UnfinishedImages.notifyBindings(false)
    }

    override fun onNext(t: Any) {
        // A value that is not a Boolean throws ClassCastException here.
        t as Boolean
        val images = UnfinishedImages.unfinishedImages
        UnfinishedImages.notifyBindings(t)
        if (!showTip) {
            return
        }
        val lastKey = AppSetting.kv.getString(UnfinishedImages.KEY_LAST_EDIT_IMAGE_ID, null)
        if (lastKey != null) {
            try {
                // A stored "42_false" gives lastId "42" and flag false, so the search runs; a
                // value without an underscore throws and is only printed.
                val lastId = lastKey.split("_")[0]
                val lastHasShowTip = lastKey.split("_")[1].toBoolean()
                if (!lastHasShowTip) {
                    var targetImage: PixelImage? = null
                    for (image in images) {
                        if (image.id == lastId) {
                            targetImage = image
                            break
                        }
                    }
                    if (targetImage != null) {
                        if (!(targetImage as PixelImage).isFillFinish) {
                            UnfinishedImages.saveLastEdited(targetImage as PixelImage, true)
                            EventBus.getDefault().post(
                                ShowUnFinishImageTipEvent(
                                    targetImage as PixelImage
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
