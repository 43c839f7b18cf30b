/*
 * A RecyclerView adapter that shows PixelImage thumbnails and starts loading an image when its
 * cell is tapped. onBindViewHolder stores each image in its cell's tag and uses the adapter itself
 * as the click listener, so one listener serves every cell. onClick reads the image back from the
 * tag, finds the hosting Activity, shows a loading dialog and passes the image to CallbackRegistry
 * with an ImageRequestCallback bound to this adapter. The items list is public and changed from
 * outside; the fragment clears it.
 */
package com.bradalix.pixel.business.debug.grid

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.grid.ui.GridItemViewHolder
import app.grid.ui.ImageRequestCallback
import app.registry.CallbackRegistry
import app.media.ImageUtils
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage

class GridListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Typed as Any, but onBindViewHolder casts every element to PixelImage, so only PixelImage
     * values may be added.
     */
    val items = ArrayList<Any>()
    private val highlightColor = Color.parseColor("#ffaaaaaa")

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GridItemViewHolder
        val image = items[position] as PixelImage
        holder.thumbnail.bindImage(image)
        // The tag is how onClick recovers which image was tapped.
        holder.itemView.tag = image
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            val image = view.tag as PixelImage
            var activity: Activity? = null
            // The view's context may be a ContextWrapper around the Activity, so one level of
            // wrapping is checked. If neither check finds an Activity, the click is ignored.
            if (view.context is Activity) {
                activity = view.context as Activity
            } else if ((view.context as ContextWrapper).baseContext is Activity) {
                activity = (view.context as ContextWrapper).baseContext as Activity
            }
            activity ?: return

            ImageUtils.showLoadingDialog(activity, false)
            CallbackRegistry
                .loadImage(image, ImageRequestCallback(this, activity, image))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, so RecyclerView attaches the cell itself.
        return GridItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pixel_image, parent, false)
        )
    }
}
