package app.cache

import android.view.View
import com.bradalix.pixel.business.discover.jigsaw.JigsawFragment
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Puts one jigsaw's pictures into the fragment's grid and makes them the current board that the
 * result screen reads from DiscoverStore.
 */
class JigsawListUpdater(val fragment: JigsawFragment) {
    fun updateList(list: List<PixelImage>) {
        // Nothing loaded: the retry layout takes the place of the grid.
        if (list.isEmpty()) {
            fragment.loadingView?.showRetryLayout()
            return
        }
        fragment.loadingView?.visibility = View.GONE
        DiscoverStore.discoverCollection = fragment.collection
        DiscoverStore.discoverList = list
        fragment.adapter?.let {
            it.collection = fragment.collection
            it.items.clear()
            it.items.addAll(list)
            it.notifyDataSetChanged()
        }
    }
}
