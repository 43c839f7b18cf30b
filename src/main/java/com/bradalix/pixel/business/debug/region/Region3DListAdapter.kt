/*
 * Same tap-to-load thumbnail pattern as the grid adapter, but it uses ThumbnailViewHolder and a
 * RegionImageCallback built from only the activity and the image. Each bind stores the PixelImage
 * in its cell's tag. The adapter is the shared click listener: it reads the image back, finds the
 * hosting Activity, shows a loading dialog and asks CallbackRegistry to load the image.
 */
package com.bradalix.pixel.business.debug.region

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.registry.CallbackRegistry
import app.media.ImageUtils
import app.region.callback.RegionImageCallback
import app.region.callback.ThumbnailViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage

class Region3DListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Must be assigned before the RecyclerView queries the adapter; otherwise getItemCount throws
     * UninitializedPropertyAccessException. Every element must be a PixelImage.
     */
    lateinit var items: ArrayList<Any>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThumbnailViewHolder
        val image = items[position] as PixelImage
        holder.thumbnail.bindImage(image)
        // The tag carries the image to onClick.
        holder.itemView.tag = image
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            val image = view.tag as PixelImage
            var activity: Activity? = null
            // Looks through one level of ContextWrapper for the Activity; if none is found, the
            // click is ignored.
            if (view.context is Activity) {
                activity = view.context as Activity
            } else if ((view.context as ContextWrapper).baseContext is Activity) {
                activity = (view.context as ContextWrapper).baseContext as Activity
            }
            activity ?: return

            ImageUtils.showLoadingDialog(activity, false)
            // The loading dialog is shown before the request starts.
            CallbackRegistry.loadImage(image, RegionImageCallback(activity, image))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThumbnailViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pixel_image, parent, false)
        )
    }
}
