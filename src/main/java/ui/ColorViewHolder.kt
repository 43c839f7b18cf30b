/*
 * RecyclerView holder that looks up the PixelColorView by R.id.colorView once, when the holder is
 * created, so binding code reuses it.
 */
package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.widget.PixelColorView

class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val colorView: PixelColorView = view.findViewById(R.id.colorView)
}
