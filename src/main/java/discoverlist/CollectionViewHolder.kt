/*
 * RecyclerView holder for a collection tile, resolving its title, image count, image, done mark,
 * bottom background, mask and price views once per created view.
 */
package discoverlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

/**
 * All lookups run in the constructor, and because the fields are non-null, a missing id fails
 * there.
 */
class CollectionViewHolder(view : View) : RecyclerView.ViewHolder(view){
    val titleView:TextView = view.findViewById(R.id.titleTV)
    val imgCountView:TextView = view.findViewById(R.id.imgCountTV)
    val imageView:ImageView = view.findViewById(R.id.image)
    val doneView:ImageView = view.findViewById(R.id.doneIV)
    val bottomBgView:View = view.findViewById(R.id.bottomBgView)
    val maskView:View = view.findViewById(R.id.maskView)
    val priceLayout:View = view.findViewById(R.id.priceLL)
    val priceView:TextView = view.findViewById(R.id.priceTV)
}
