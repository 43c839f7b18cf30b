/*
 * Caches one grid cell's thumbnail view for reuse by the list adapter.
 */
package app.grid.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

/**
 * 网格项 ViewHolder —— 持有单个缩略图视图（[ThumbnailView]）。
 */
class GridItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The lookup runs once per holder and needs a ThumbnailView with id image in the cell layout.
     */
    @JvmField
    val thumbnail: ThumbnailView = view.findViewById(R.id.image)

}
