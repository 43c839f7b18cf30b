/*
 * Applies one loaded page to the fragment's adapter, paging counter and refresh layout. A
 * non-empty page hides loading, fills the adapter (replacing items on page 0) and advances
 * pageIndex. An empty first page shows retry instead.
 */
package discoverlist

import android.view.View
import com.bradalix.pixel.business.discover.list.CollectionAndJigsawListFragment
import com.bradalix.pixel.common.model.discover.DiscoverCollection

class CollectionListUpdater(val fragment : CollectionAndJigsawListFragment) {
    fun updateList(result: ArrayList<DiscoverCollection>, hasMore: Boolean) {
        if(result.isNotEmpty()){
            fragment.loadingView?.visibility = View.GONE
            fragment.adapter?.let {
                val pageIndex = fragment.pageIndex
                val isCollection = fragment.isCollection
                val dataRef = it.items
                // the first page replaces any previous items
                if (pageIndex == 0)dataRef.clear()
                dataRef.addAll(result)
                it.isCollectionMode = isCollection
                it.notifyDataSetChanged()
            }
            // Advanced even when the adapter is null, so the next request asks for the following
            // page.
            fragment.pageIndex++
        } else {
            if(fragment.pageIndex == 0){
                fragment.loadingView?.showRetryLayout()
            }
        }

        // Runs for empty and non-empty results alike, and throws if refreshLayout was never set.
        fragment.refreshLayout!!.finishLoadMore()
        fragment.refreshLayout!!.setEnableLoadMore(hasMore)
    }
}
