/*
 * Shows PixelImage thumbnails and opens the region details screen for a tapped one. Each bound row
 * carries its PixelImage in its tag and uses this adapter as its click listener. onClick finds the
 * hosting Activity, calls SecondActivity.toRegionDetailsActivity and finishes the current
 * activity. items is lateinit and must be set before the adapter is used.
 */
package com.bradalix.pixel.business.debug.region

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity
import app.region.callback.ThumbnailViewHolder

class RegionListAdapter : RecyclerView.Adapter<ViewHolder>(), View.OnClickListener {

    lateinit var items: ArrayList<PixelImage>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ThumbnailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_ds_pixel_image, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as ThumbnailViewHolder).apply {
            thumbnail.bindImage(item)
            itemView.tag = item
        }
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val item = v.tag as PixelImage
        // Uses the context directly if it is an Activity, or else looks one level down at its
        // ContextWrapper base. If neither is an Activity, the click does nothing.
        val activity = if (v.context is Activity) v.context as Activity else {
            val base = (v.context as ContextWrapper).baseContext
            if (base is Activity) {
                base
            } else {
                null
            }
        } ?: return
        SecondActivity.toRegionDetailsActivity(activity, item)
        // Finishing leaves only the details screen, so going back does not return to this list.
        activity.finish()
    }
}
