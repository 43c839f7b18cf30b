/*
 * Caches a title row's text view, found once by resource id for binding.
 */
package daily

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class TitleViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val titleText: TextView = view.findViewById(R.id.titleTV)

}
