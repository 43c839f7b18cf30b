/*
 * Holds the DailyThumbnailView found once in a RecyclerView row, so binding code reaches it
 * without searching again.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView

class DailyThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dailyImageView: DailyThumbnailView = itemView.findViewById(R.id.dailyImage)
}
