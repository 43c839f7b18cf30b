/*
 * Has the same lookups as a section header row plus an arrow view, all found once at creation so
 * the outer adapter binds each section without searching again.
 */
package app.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class SectionWithArrowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.titleTV)
    val seeAllView: TextView = itemView.findViewById(R.id.seeAllTV)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    val arrowView: View = itemView.findViewById(R.id.arrowIV)
}
