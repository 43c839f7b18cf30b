package app.cache

import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the cached pictures of [categoryId] to the grid.
 */
class CategoryImagesObserver(val updater: JigsawListUpdater, val categoryId: String) :
    Consumer<CategoryDetailsResponse> {
    override fun accept(t: CategoryDetailsResponse) {
        updater.updateList(t.imageList)
    }
}
