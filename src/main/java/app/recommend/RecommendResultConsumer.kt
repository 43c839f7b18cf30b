package app.recommend

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer
import resultui.RecommendCallback

/**
 * Answer of the recommendation request: kind 0 keeps the supported pictures in [RecommendCache]
 * and shows them; kind 1 (an error) shows none.
 */
class RecommendResultConsumer(private val callback: RecommendCallback, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 0) {
            val data = (value as BaseResponse<*>).data as CategoryDetailsResponse?
            RecommendCache.items.clear()
            if (data != null) {
                data.removeNotSupportImage()
                RecommendCache.items.addAll(data.imageList)
            }
            callback.showRecommendations(ArrayList(RecommendCache.items))
        } else {
            (value as Throwable).printStackTrace()
            callback.showRecommendations(ArrayList())
        }
    }
}
