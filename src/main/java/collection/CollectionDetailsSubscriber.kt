/*
 * Turns the result of a collection-page request into calls on CollectionDetailsCallback. One
 * instance of each kind serves as the success or the error consumer, so a null payload and a
 * request error both end in onPageFailed.
 */
package collection

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 takes the server's page of a collection, any other kind the request's error.
 */
class CollectionDetailsSubscriber(val callback: CollectionDetailsCallback, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        if (kind == 0) {
            // A missing data field counts as a failed page, like a network error.
            val response = (t as BaseResponse<*>).data as CategoryDetailsResponse?
            if (response == null) {
                callback.onPageFailed()
                return
            }
            response.removeNotSupportImage()
            response.tryLoadLocalData()
            callback.onPageLoaded(response.imageList)
        } else {
            (t as Throwable).printStackTrace()
            callback.onPageFailed()
        }
    }
}
