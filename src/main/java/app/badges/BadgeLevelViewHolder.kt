/*
 * ViewHolder for one badge level row that resolves its icon, triangle image and level text views
 * once at construction, so the adapter can fill them when binding.
 */
package app.badges

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.badges.widget.BadgesImageView

class BadgeLevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: BadgesImageView = view.findViewById(R.id.iconIV)
    val triangleView: ImageView = view.findViewById(R.id.triangleIV)
    val levelView: TextView = view.findViewById(R.id.levelTV)
}
