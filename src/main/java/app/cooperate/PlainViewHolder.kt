/*
 * RecyclerView row holder that caches no child views.
 */
package app.cooperate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)
