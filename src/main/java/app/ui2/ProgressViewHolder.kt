/*
 * Caches one row's thumbnail and progress text views at creation; a layout missing either id makes
 * construction throw, as both properties are non-null.
 */
package app.ui2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ThumbnailView = view.findViewById(R.id.image)
    val progressText: TextView = view.findViewById(R.id.progressTv)
}
