/*
 * An RxJava consumer that routes a value by kind: kind 0 treats it as a category listing and hands
 * marked images to a ListResultHandler, while any other kind treats it as a Throwable and reports
 * failure through handleError.
 */
package app.reward

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

class RewardResultHandler(
    val target: Any,
    val kind: Int
) : Consumer<Any> {

    fun handleError(throwable: Throwable) {
        when (kind) {
            // kind 1: the list request failed; any other kind: a single image request failed
            1 -> (target as ListResultHandler).onDataLoaded(ArrayList(), true)
            else -> (target as PixelImageResultHandler).handleResult(3, null)
        }
    }


    override fun accept(respObj: Any) {
        when (kind) {
            KIND_LIST -> {
                val response = (respObj as BaseResponse<*>).data as CategoryDetailsResponse
                response.removeNotSupportImage()
                response.tryLoadLocalData()
                val gotIds = AppSetting.readList("KEY_BQ_GOT_IMAGE_ID_LIST")
                // Every listed image is marked boutique, and those whose ids RewardClaimer stored
                // are marked got; more data is signalled when 20 or more images arrive, e.g. 20
                // gives true and 19 false.
                for (image in response.imageList) {
                    image.isBoutique = true
                    if (gotIds.contains(image.id)) {
                        image.isGot = true
                    }
                }
                (target as ListResultHandler).onDataLoaded(response.imageList, response.imageList.size >= 20)
            }
            else -> {
                // For other kinds the value must be a Throwable, or this cast throws
                // ClassCastException.
                handleError(respObj as Throwable)
            }
        }
    }

    companion object {
        private const val KIND_LIST = 0
    }
}
