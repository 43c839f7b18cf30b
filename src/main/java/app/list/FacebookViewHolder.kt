package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "join us on Facebook" cell; the adapter binds the click on its root. */
class FacebookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
