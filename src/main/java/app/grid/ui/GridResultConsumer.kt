package app.grid.ui

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 网格分页结果消费器。
 *
 * - kind 0：请求成功，从 `BaseResponse<CategoryDetailsResponse>`
 *   取出图片列表并经 [handler] 落表。
 * - 其他 kind：请求失败，喂一个空列表并传 true。
 */
class GridResultConsumer(@JvmField val handler: GridResultHandler, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val response = result as BaseResponse<CategoryDetailsResponse>
                // A success response must carry non-null data; enableLoadMore is always false here.
                handler.applyResult(response.data!!.imageList, false)
            }
            else -> {
                // 失败时用空列表让刷新控件停转
                result as Throwable
                handler.applyResult(ArrayList(), true)
            }
        }
    }
}
