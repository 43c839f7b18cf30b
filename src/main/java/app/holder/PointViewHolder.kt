package app.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

/** One point of a family scene: its picture, the done mark, and "finished/total" for multi-image points. */
class PointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnailView: ThumbnailView = view.findViewById(R.id.image)
    val checkIcon: ImageView = view.findViewById(R.id.doneIV)
    val countText: TextView = view.findViewById(R.id.countTV)
}
