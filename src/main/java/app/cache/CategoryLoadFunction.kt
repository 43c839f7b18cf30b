package app.cache

import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Reads a jigsaw's pictures from the in-memory cache and refreshes their local progress from the
 * database (run on the IO scheduler).
 */
class CategoryLoadFunction(val categoryId: String) : Function<String, CategoryDetailsResponse> {
    override fun apply(t: String): CategoryDetailsResponse {
        val response = DiscoverStore.categoryCache.get(categoryId)!!
        response.tryLoadLocalData()
        return response
    }
}
