/*
 * Keeps the views of one collection cell in a RecyclerView, looked up once at construction so that
 * binding does not search the view tree again.
 */
package app.active

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.LCImageView
import com.bradalix.pixel.common.widget.FlipRelativeLayout

class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconImage: LCImageView
    val loadingBgImage: ImageView
    val titleText: TextView
    val flipLayout: FlipRelativeLayout
    val thumbnailImage: ImageView

    /**
     * Each cast needs the matching id and exact view class in the item layout; thumbnailImage
     * comes from the imageTV id, so layout changes must keep that id.
     */
    init {
        iconImage = itemView.findViewById<View>(R.id.iconIV) as LCImageView
        loadingBgImage = itemView.findViewById<View>(R.id.loadingBgIV) as ImageView
        titleText = itemView.findViewById<View>(R.id.titleTV) as TextView
        flipLayout = itemView.findViewById<View>(R.id.flipRL) as FlipRelativeLayout
        thumbnailImage = itemView.findViewById<View>(R.id.imageTV) as ImageView
    }
}
