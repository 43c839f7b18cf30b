/*
 * Turns an Rx emission into one onImagesLoaded call on the callback, with kind choosing whether
 * the value is read as a category response or ignored.
 */
package app.region.callback

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

/** Passes a loaded image page to the callback; a full page of 20 means more may follow. */
class CategoryResultConsumer(
    val callback: CategoryListCallback,
    val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Kinds 0 and 2 read the value the same way; kind 1 and every other kind pass an empty
        // list with true. Example: 19 images gives false, 20 gives true.
        when (kind) {
            0 -> {
                val data = (value as BaseResponse<*>).data!!
                callback.onImagesLoaded((data as CategoryDetailsResponse).imageList, data.imageList.size >= 20)
            }
            1 -> {
                callback.onImagesLoaded(ArrayList<PixelImage>(), true)
            }
            2 -> {
                val data = (value as BaseResponse<*>).data!!
                callback.onImagesLoaded((data as CategoryDetailsResponse).imageList, data.imageList.size >= 20)
            }
            else -> {
                callback.onImagesLoaded(ArrayList<PixelImage>(), true)
            }
        }
    }
}
