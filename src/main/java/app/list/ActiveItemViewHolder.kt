package app.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

/** The event card pinned at the top of the first library category. */
class ActiveItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bannerView: ImageView = itemView.findViewById(R.id.bannerIV)
    val subtitleView: TextView = itemView.findViewById(R.id.subTitleTV)
}
