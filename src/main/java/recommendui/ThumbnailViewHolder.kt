package recommendui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

/** Row of the recommendation list: one picture thumbnail. */
class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnailView: ThumbnailView = view.findViewById(R.id.image)
}
