/*
 * Holds one list row's badge icon view, looked up once when the holder is created.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.badges.widget.BadgesImageView

class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: BadgesImageView = view.findViewById(R.id.iconIV)
}
