/*
 * RecyclerView row holder that caches the row's top image view, found once by id.
 */
package app.cooperate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val topImage: ImageView = view.findViewById(R.id.topIV)
}
