/*
 * Caches a row's thumbnail and day label for a RecyclerView adapter, so each bind reuses them
 * instead of calling findViewById again.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.widget.StrokeTextView

class DayThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnailView: ThumbnailView = itemView.findViewById(R.id.image)
    val dayView: StrokeTextView = itemView.findViewById(R.id.dayTv)
}
