package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

/** A picture cell of a library category. */
class PixelImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ThumbnailView = itemView.findViewById(R.id.image)
}
