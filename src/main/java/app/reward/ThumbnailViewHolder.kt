/*
 * Holds a list row and looks up its ThumbnailView once, when the holder is created, so that each
 * bind can reuse it.
 */
package app.reward

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ThumbnailView

    init {
        thumbnail = view.findViewById(R.id.image)
    }
}
