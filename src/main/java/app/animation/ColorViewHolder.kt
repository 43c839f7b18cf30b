/*
 * Holds one RecyclerView row and looks up its DrawColorView child once, by R.id.colorView, at
 * construction.
 */
package app.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.DrawColorView

class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val colorView: DrawColorView

    init {
        this.colorView = view.findViewById<DrawColorView>(R.id.colorView)
    }
}
