/*
 * A RecyclerView holder that looks up the thumbnail view and the progress TextView once, so each
 * bind reuses them.
 */
package app.pixel.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ThumbnailView = view.findViewById(R.id.image)

    val progressText: TextView = view.findViewById(R.id.progressTv)
}
