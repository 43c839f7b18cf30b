/*
 * Looks up the text, image and overlay views of one discover card once, when the holder is
 * created, so each rebind by the adapter reuses them instead of searching the row again.
 */
package app.discover

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class DiscoverItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = itemView.findViewById(R.id.titleTV)
    val priceView: TextView = itemView.findViewById(R.id.priceTV)
    val imgCountView: TextView = itemView.findViewById(R.id.imgCountTV)
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val doneView: ImageView = itemView.findViewById(R.id.doneIV)
    val maskView: View = itemView.findViewById(R.id.maskView)
    val priceLayout: View = itemView.findViewById(R.id.priceLL)
}
