/*
 * Applies one page of events to EventListFragment, handing the page to the adapter by index.
 */
package discoverlist

import android.view.View
import com.bradalix.pixel.business.discover.list.EventListFragment
import com.bradalix.pixel.common.model.active.ActiveItem

class EventListUpdater(val fragment : EventListFragment) {
    fun updateList(result:ArrayList<ActiveItem>,hasMore:Boolean) {
        if(result.isNotEmpty()){
            fragment.loadingView?.visibility = View.GONE
            // The index is read before the increment below, so the first page is stored as page 0.
            fragment.adapter?.setPageItems(fragment.pageIndex,result)
            fragment.pageIndex++
        } else {
            if(fragment.pageIndex == 0){
                fragment.loadingView?.showRetryLayout()
            }
        }

        fragment.refreshLayout!!.finishLoadMore()
        fragment.refreshLayout!!.setEnableLoadMore(hasMore)
    }
}
