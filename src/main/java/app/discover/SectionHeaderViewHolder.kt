/*
 * Holds a section row's title, see-all label and nested RecyclerView, found once so the outer
 * adapter can bind each section.
 */
package app.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class SectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.titleTV)
    val seeAllView: TextView = itemView.findViewById(R.id.seeAllTV)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
}
