/*
 * Holds the header row's views so the adapter can fill the cover, background, texts and count
 * without searching the layout.
 */
package collection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

/** The collection header: cover, tinted background, name, description and picture count. */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The lookups run once per holder, when it is created.
     */
    val coverView: ImageView = view.findViewById(R.id.image)
    val backgroundView: View = view.findViewById(R.id.background)
    val nameText: TextView = view.findViewById(R.id.titleTV)
    val descText: TextView = view.findViewById(R.id.subTitleTV)
    val countText: TextView = view.findViewById(R.id.imgCountTV)
}
