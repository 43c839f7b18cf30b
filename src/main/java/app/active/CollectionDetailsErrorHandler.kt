/*
 * Used when a collection-details request fails: binds whatever item is already cached for the
 * callback's id to the callback's fragment, even if that item is null.
 */
package app.active

import com.bradalix.pixel.common.model.active.ActiveItem
import io.reactivex.rxjava3.functions.Consumer

class CollectionDetailsErrorHandler(val callback: ActiveLoadCallback?) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (callback != null) {
            val item: ActiveItem? = CollectionRewards.activeItemCache.get(callback.id) as ActiveItem?
            callback.fragment.activeItem = item
            callback.fragment.bindActiveItem()
        }
    }
}
