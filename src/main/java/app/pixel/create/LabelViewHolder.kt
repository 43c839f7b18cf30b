/*
 * Holds a list row's label TextView, found once when the holder is made.
 */
package app.pixel.create

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R

class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val label = view.findViewById<TextView>(R.id.label)

}
