package collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The end-of-list row shown under a collection that is sold for diamonds. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
