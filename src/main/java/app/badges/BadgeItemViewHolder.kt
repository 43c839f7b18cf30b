/*
 * ViewHolder that resolves a badge item's icon, title and subtitle views once at construction, so
 * binding code can fill them without repeating findViewById lookups.
 */
package app.badges

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.badges.widget.BadgesImageView

class BadgeItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: BadgesImageView = view.findViewById(R.id.iconIV)
    val titleView: TextView = view.findViewById(R.id.titleTV)
    val subTitleView: TextView = view.findViewById(R.id.subTitleTV)
}
