/*
 * Applies one loaded page of boutique pictures to the list fragment, using the fragment's page
 * counter to decide between replacing and appending.
 */
package app.reward

import android.view.View
import com.bradalix.pixel.business.bq.BoutiquePicturesListFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListResultHandler(private val fragment: BoutiquePicturesListFragment) {

    fun onDataLoaded(result: List<Any>, loadMoreFlag: Boolean) {
        // A non-empty page 0 replaces the list and later pages append to it. For example, 20 items
        // on page 0 leave 20 and set page to 1, and the next 20 make 40 with page at 2.
        if (result.isNotEmpty()) {
            val loadingView: LottieLoadingView? = fragment.loadingView
            loadingView?.setVisibility(View.GONE)
            val adapter = fragment.adapter
            if (adapter != null) {
                val page = fragment.page
                val items = adapter.items
                if (page == 0) {
                    items.clear()
                }
                items.addAll(result)
                adapter.notifyDataSetChanged()
            }
            fragment.page++
        } else if (fragment.page == 0) {
            val loadingView: LottieLoadingView? = fragment.loadingView
            loadingView?.showRetryLayout()
        }
        val refreshLayout: SmartRefreshLayout = fragment.refreshLayout!!
        // Load-more is finished and then enabled or disabled by loadMoreFlag, whatever the result.
        refreshLayout.finishLoadMore()
        val refreshLayout1: SmartRefreshLayout = fragment.refreshLayout!!
        refreshLayout1.setEnableLoadMore(loadMoreFlag)
    }
}
