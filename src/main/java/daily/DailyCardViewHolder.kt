/*
 * Caches the daily card's thumbnail, color-now button and title views, found once by resource id
 * so that binding skips repeated view lookups.
 */
package daily

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView

class DailyCardViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val dailyImage: DailyThumbnailView = view.findViewById(R.id.dailyImage)

    val colorNowButton: TextView = view.findViewById(R.id.colorNowBtn)

    val titleText: TextView = view.findViewById(R.id.titleTV)

}
