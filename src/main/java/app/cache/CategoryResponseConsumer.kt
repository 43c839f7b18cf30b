package app.cache

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * A jigsaw's pictures from the server: unsupported types are dropped, local progress is merged in,
 * and the page is kept in the cache for the next visit.
 */
class CategoryResponseConsumer(val updater: JigsawListUpdater, val categoryId: String) :
    Consumer<BaseResponse<CategoryDetailsResponse>> {
    override fun accept(t: BaseResponse<CategoryDetailsResponse>) {
        val response = t.data
        if (response == null) {
            updater.updateList(ArrayList())
            return
        }
        response.removeNotSupportImage()
        response.tryLoadLocalData()
        DiscoverStore.categoryCache.put(categoryId, response)
        updater.updateList(response.imageList)
    }
}
