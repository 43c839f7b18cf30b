package app.active

import com.bradalix.pixel.common.model.active.ActiveItem
import rxfunction.ResultConsumer

class CollectionDetailsErrorHandler(val callback: ActiveLoadCallback?) :
    ResultConsumer {
    /**
     * On failure, whatever is cached for callback.id, possibly null, is still bound so the page
     * refreshes.
     */
    override fun accept(throwable: Any) {
        if (callback != null) {
            val item: ActiveItem? = CollectionRewards.activeItemCache.get(callback.id) as ActiveItem?
            callback.fragment.activeItem = item
            callback.fragment.bindActiveItem()
        }
    }
}
