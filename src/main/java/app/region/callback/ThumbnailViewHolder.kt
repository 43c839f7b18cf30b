/*
 * Holds a list row's ThumbnailView, looked up once by R.id.image when the holder is created.
 */
package app.region.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ThumbnailView = itemView.findViewById(R.id.image)
}
