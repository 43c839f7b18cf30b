/*
 * Holds the thumbnail view of one collection picture row, found once when the holder is created.
 */
package collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

/** One picture of a collection. */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnailView: ThumbnailView = view.findViewById(R.id.image)
}
