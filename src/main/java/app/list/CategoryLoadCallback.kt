package app.list

import android.view.View
import androidx.room.ActionRunnable
import com.bradalix.pixel.business.library.LibraryCategoryFragment
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse

/**
 * One page of a library category arrived: page 0 replaces the items, later pages append; the
 * page advances and load-more stays on while more pages follow.
 */
class CategoryLoadCallback(private val fragment: LibraryCategoryFragment) : ResultCallback {

    /** The first page of the default category, built from the cached library response. */
    fun onLoadSuccess(list: ArrayList<Any>, response: CategoryDetailsResponse) {
        ActionRunnable(this, 10, list, response).run()
    }

    override fun onResult(data: List<*>?, isNetServer: Boolean, morePage: Boolean) {
        val adapter = fragment.adapter ?: return
        if (data.isNullOrEmpty() && fragment.page == 0) {
            fragment.loadingView?.showRetryLayout()
        } else {
            fragment.loadingView?.visibility = View.GONE
            if (fragment.page == 0) adapter.allItems.clear()
            for (item in data.orEmpty()) {
                if (item != null) adapter.allItems.add(item)
            }
            adapter.refreshItems()
            if (fragment.page == 0) fragment.insertBonusImage()
            fragment.page++
        }
        fragment.refreshLayout?.apply {
            finishLoadMore()
            setEnableLoadMore(morePage)
        }
    }
}
