/*
 * Holds the thumbnail, checked-mark and video icon views of one list item, looked up once when the
 * holder is created so binding can reuse them.
 */
package app.texture

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class ThumbViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val thumbView: ImageView = itemView.findViewById(R.id.thumbIV)
    val checkedView: ImageView = itemView.findViewById(R.id.checkedIV)
    val videoView: ImageView = itemView.findViewById(R.id.videoIV)
}
