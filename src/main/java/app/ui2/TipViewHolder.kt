/*
 * Caches one row's tip text and icon views, looked up once when the holder is created.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tipText: TextView = view.findViewById(R.id.tipTv)
    val icon: ImageView = view.findViewById(R.id.iconIV)
}
