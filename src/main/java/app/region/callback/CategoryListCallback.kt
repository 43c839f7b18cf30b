package app.region.callback

import android.view.View
import com.bradalix.pixel.business.debug.region.Region3DListFragment
import com.bradalix.pixel.business.debug.region.RegionListFragment
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Puts a page of images into a debug region list: kind 0 the 3D list, any other kind the 2D list.
 */
class CategoryListCallback(val fragment: Any, val kind: Int) {

    fun onImagesLoaded(images: List<PixelImage>, hasMore: Boolean) {
        if (kind == 0) {
            val f = fragment as Region3DListFragment
            f.page = applyPage(images, f.page, f.adapter?.items, f.loadingView)
            f.adapter?.notifyDataSetChanged()
            f.refreshLayout?.finishLoadMore()
            f.refreshLayout?.setEnableLoadMore(hasMore)
        } else {
            val f = fragment as RegionListFragment
            f.page = applyPage(images, f.page, f.adapter?.items, f.loadingView)
            f.adapter?.notifyDataSetChanged()
            f.refreshLayout?.finishLoadMore()
            f.refreshLayout?.setEnableLoadMore(hasMore)
        }
    }

    /**
     * The first page replaces the list, later pages append; the page advances only when images
     * came. With nothing loaded yet, an empty page shows the retry layout. Returns the next page.
     */
    private fun <T> applyPage(
        images: List<PixelImage>,
        page: Int,
        items: MutableList<T>?,
        loadingView: com.bradalix.pixel.common.widget.LottieLoadingView?
    ): Int {
        if (images.isEmpty()) {
            if (page == 0) loadingView?.showRetryLayout()
            return page
        }
        loadingView?.visibility = View.GONE
        if (items != null) {
            if (page == 0) items.clear()
            @Suppress("UNCHECKED_CAST")
            items.addAll(images as List<T>)
        }
        return page + 1
    }
}
