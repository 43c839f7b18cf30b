/*
 * Runs on the main thread when a collection-details request succeeds. It caches the response item
 * under the requested id and can adjust that item's image times, then binds the callback's item to
 * its fragment.
 */
package app.active

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.active.ActiveItem
import io.reactivex.rxjava3.functions.Consumer

class CollectionDetailsHandler(
    val callback: ActiveLoadCallback?,
    val collectId: String,
    val adjustImages: Boolean
) : Consumer<Any> {
    override fun accept(response: Any) {
        response as BaseResponse<ActiveItem?>
        // A response without data throws here, before anything is cached.
        CollectionRewards.activeItemCache.put(collectId, response.data!!)
        if (adjustImages) {
            (CollectionRewards.activeItemCache.get(
                collectId
            )!! as ActiveItem).adjustImageTimeForSweetGirl()
        }
        if (callback != null) {
            // The lookup uses callback.id rather than collectId, so the fragment gets the cached
            // item for its own id.
            val item: ActiveItem? = CollectionRewards.activeItemCache.get(callback.id) as ActiveItem?
            callback.fragment.activeItem = item
            callback.fragment.bindActiveItem()
        }
    }
}
