package support

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

/** One palette row: the colour's number on the colour itself. */
class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val numberView: TextView = view.findViewById(R.id.titleTV)
}
