/*
 * Keeps the views of one active-item row for a RecyclerView, looked up once when the holder is
 * created so that binding can reuse them.
 */
package app.active

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class ActiveItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val topImage: ImageView
    val bottomBgView1: View
    val bottomBgView2: View
    val titleText: TextView
    val subTitleText: TextView

    /**
     * Each cast needs the inflated layout to have that id with that view class, otherwise
     * construction fails.
     */
    init {
        topImage = itemView.findViewById<View>(R.id.topIV) as ImageView
        bottomBgView1 = itemView.findViewById(R.id.bottomBgView1)
        bottomBgView2 = itemView.findViewById(R.id.bottomBgView2)
        titleText = itemView.findViewById<View>(R.id.titleTV) as TextView
        subTitleText = itemView.findViewById<View>(R.id.subTitleTV) as TextView
    }
}
