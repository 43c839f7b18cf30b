/*
 * Holds a recycler row's 3D color view, looked up once when the holder is created.
 */
package app.guide3d

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.three.widget.PixelColor3DView

class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val colorView: PixelColor3DView = view.findViewById(R.id.colorView)
}
