/*
 * Caches one day cell's thumbnail and its stroked day label, found once by resource id so the list
 * can bind them.
 */
package daily

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.widget.StrokeTextView

class DayImageViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val thumbnailView: ThumbnailView = view.findViewById(R.id.image)

    val dayLabel: StrokeTextView = view.findViewById(R.id.dayTv)

}
