package app.list

import app.media.JsonHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.request.LibraryCategoryResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads one page (60 pictures) of a library category from the server for the callback. The
 * first page is kept in the database (LibraryCategoryResponse) and shown from there when the
 * server can't be reached.
 */
class CategoryPageLoader(
    private val categoryId: String,
    private val page: Int,
    private val callback: ResultCallback,
) {
    /** The first page as last kept in the database; set by CategoryMapFunction. */
    var cachedImages: List<Any> = ArrayList()

    /**
     * list: items to show before this page's pictures; isNet: ask the server; more: whether more
     * pages follow when the server is not asked.
     */
    fun load(list: ArrayList<Any>, isNet: Boolean, more: Boolean) {
        if (!isNet) {
            AndroidSchedulers.mainThread().scheduleDirect { callback.onResult(list, false, more) }
            return
        }
        PixelApiFactory.getApi()
            .getCategoryDetails(PixelABTestManager.imageTestLabel, categoryId, PAGE_SIZE, page * PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val details = response.data ?: CategoryDetailsResponse(ArrayList())
                val count = details.imageList.size
                if (page == 0) {
                    val json = JsonHelper.gson.toJson(details.imageList)
                    PixelDatabase.getInstance(App.instance)?.pixelDao
                        ?.insertCategoryData(LibraryCategoryResponse(categoryId, json))
                }
                details.removeNotSupportImage()
                details.tryLoadLocalData()
                Pair(details.imageList, count >= PAGE_SIZE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (images, hasMore) ->
                list.addAll(images)
                callback.onResult(list, true, hasMore)
            }, { error ->
                error.printStackTrace()
                if (page == 0 && cachedImages.isNotEmpty()) {
                    list.addAll(cachedImages)
                    callback.onResult(list, false, false)
                } else {
                    callback.onResult(list, true, false)
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
