/*
 * Holds three child views of a list item, each found by id once when the holder is created: a
 * PalettesView, an ImageView and a title TextView.
 */
package app.animation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.PalettesView

class PalettesViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    val palettesView: PalettesView = view.findViewById(R.id.palettes_view)
    val imageView: ImageView = view.findViewById(R.id.iv)
    val titleView: TextView = view.findViewById(R.id.title_tv)

}
