/*
 * ViewHolder for a badge icon row; its init looks up the iconIV image view.
 */
package app.badges

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class BadgeIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        view.findViewById<ImageView>(R.id.iconIV)
    }
}
