/*
 * Converts a paged category response into the daily list of images and month headers. Images build
 * up in the shared DailyDataHolder.dataList across pages, and each call rebuilds the whole display
 * list from it and passes that list to DailyResultHandler.
 */
package daily

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import com.fenlazo.DateUtils2
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar
import java.util.Locale

class CategoryResponseConsumer(val page: Int,
                               val handler: DailyResultHandler): Consumer<Any> {

    override fun accept(t: Any) {
        val response = t as BaseResponse<CategoryDetailsResponse>
        (response.data as CategoryDetailsResponse?)?.apply {
            removeNotSupportImage()
        }
        (response.data as CategoryDetailsResponse?)?.apply {
            tryLoadLocalData()
        }
        if (page == 0) DailyDataHolder.dataList.clear()
        DailyDataHolder.dataList.addAll(response.data!!.imageList)
        val result = arrayListOf<Any>()
        var previousMonth: String? = null
        var pixelImage: PixelImage
        val calendar = Calendar.getInstance()
        // The first image goes in with no header. Because previousMonth starts null, the loop
        // always puts a header before the second image. For example, March, March, April gives
        // img0, March, img1, April, img2.
        if (DailyDataHolder.dataList.isNotEmpty()) result.add(DailyDataHolder.dataList[0])
        // Insert a month header before each image whose month differs from the previous one
        for (i in 1..DailyDataHolder.dataList.size - 1) {
            pixelImage = DailyDataHolder.dataList[i] as PixelImage
            calendar.timeInMillis = DateUtils2.toMillis(pixelImage.date)
            val currentMonth = (calendar.getDisplayName(Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()))
            if (previousMonth != currentMonth) {
                result.add(currentMonth!!)
                previousMonth = currentMonth
            }
            result.add(pixelImage)
        }
        // Load more stays enabled only when this page by itself returned at least 20 images.
        handler.showResult(result,
                response.data!!.imageList.size >= 20)
    }

}
