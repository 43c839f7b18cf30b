package app.list

import app.media.JsonHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.business.library.`LibraryCategoryViewModel$loadCategoryFromDB$1$result$1`
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelImageCategory
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * First page of a category, on a background thread: reads the page kept in the database for the
 * loader (its fallback), then starts the server request. The bonus category is the device's alone.
 */
class CategoryMapFunction(
    private val categoryId: String,
    private val loader: CategoryPageLoader,
) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        if (categoryId == PixelImageCategory.CATEGORY_BONUS) {
            // The app's own category: the row to its Facebook page, then the bonus pictures kept.
            val list = ArrayList<Any>()
            list.add(9002)
            PixelDatabase.getInstance(App.instance)?.pixelDao?.allForBonus?.let { list.addAll(it) }
            loader.load(list, false, false)
            return true
        }
        try {
            val kept = PixelDatabase.getInstance(App.instance)?.pixelDao?.findByCategoryId(categoryId)
            if (kept != null && kept.data.isNotEmpty()) {
                val images: ArrayList<PixelImage> = JsonHelper.gson.fromJson(
                    kept.data, `LibraryCategoryViewModel$loadCategoryFromDB$1$result$1`().type
                )
                val details = CategoryDetailsResponse(images)
                details.removeNotSupportImage()
                details.tryLoadLocalData()
                loader.cachedImages = ArrayList<Any>(details.imageList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loader.load(ArrayList(), true, false)
        return true
    }
}
