package collection

import android.view.View
import com.bradalix.pixel.business.discover.collection.CollectionFragment
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Puts one page of a collection (40 pictures) into the fragment's list.
 */
class CollectionDetailsCallback(val fragment: CollectionFragment) {
    fun onPageLoaded(images: List<PixelImage>) {
        fragment.loadingView?.visibility = View.GONE
        fragment.adapter?.bindCollection(fragment.collection!!, images.toMutableList(), fragment.page)
        fragment.refreshLayout?.finishLoadMore()
        // A full page means there may be more.
        fragment.refreshLayout?.setEnableLoadMore(images.size >= 40)
    }

    fun onPageFailed() {
        fragment.refreshLayout?.finishLoadMore()
        if (fragment.page == CollectionFragment.INITIAL_PAGE_INDEX) {
            fragment.loadingView?.showRetryLayout()
        } else {
            // The failed page is asked for again on the next load-more.
            fragment.page--
        }
    }
}
