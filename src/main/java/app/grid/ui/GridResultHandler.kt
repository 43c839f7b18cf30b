/*
 * Applies one page of grid results to the fragment's adapter, page counter and refresh layout.
 */
package app.grid.ui

import android.view.View
import com.bradalix.pixel.business.debug.grid.GridListFragment

/**
 * 网格分页结果落表 - 处理成功/失败（空结果）两条响应路径，驱动列表与刷新状态。
 */
class GridResultHandler(@JvmField val fragment: GridListFragment) {

    /**
     * 将分页结果 [imageList] 写入列表并刷新刷新控件状态。
     * [enableLoadMore] 在请求失败时为 true。
     */
    fun applyResult(imageList: List<Any>, enableLoadMore: Boolean) {
        if (imageList.isNotEmpty()) {
            fragment.loadingView?.visibility = View.GONE

            fragment.adapter?.let {
                // Page 0 replaces the items; later pages are appended.
                if (fragment.pageIndex == 0) {
                    it.items.clear()
                }
                it.items.addAll(imageList)
                it.notifyDataSetChanged()
            }
            // The page index advances only on a non-empty page, so an empty page is requested
            // again.
            fragment.pageIndex++
        } else if (fragment.pageIndex == 0) {
            // An empty first page shows the retry layout. An empty later page leaves the list
            // unchanged.
            fragment.loadingView?.showRetryLayout()
        }
        // refreshLayout must be set before this runs, or the !! throws.
        fragment.refreshLayout!!.finishLoadMore()
        fragment.refreshLayout!!.setEnableLoadMore(enableLoadMore)
    }
}
