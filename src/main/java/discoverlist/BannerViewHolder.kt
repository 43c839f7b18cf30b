/*
 * RecyclerView holder that looks up the banner ImageView once, when the row is created.
 */
package discoverlist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R

class BannerViewHolder(view : View) : RecyclerView.ViewHolder(view){

    val bannerView:ImageView = view.findViewById(R.id.bannerIV)

}
