/*
 * Binds a list of pixel images to thumbnail rows and opens the one that is tapped. Each row stores
 * its PixelImage in the item view's tag and uses the adapter itself as the click listener, so
 * onClick reads the image back from the tag and finds the hosting Activity. It then shows the
 * unlock dialog for locked images, or runs openCallback and navigates. Both items and openCallback
 * must be assigned before the adapter is first queried or clicked.
 */
package com.bradalix.pixel.business.result.recommend

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.pixel.PixelImage
import recommendui.ThumbnailViewHolder
import recommendui.UnlockCallback

class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Every element is cast to PixelImage when bound, so an element of any other type fails at
     * bind time.
     */
    lateinit var items: ArrayList<Any>
    lateinit var openCallback: Runnable

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ThumbnailViewHolder
        val pixelImage = items[position] as PixelImage
        val thumbnail = vh.thumbnailView
        // The new badge is hidden on every recommended thumbnail whose inner view exists.
        if (thumbnail.innerView != null) {
            thumbnail.innerView!!.showNewBadge = false
        }
        thumbnail.bindImage(pixelImage)
        vh.itemView.tag = pixelImage
        vh.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val pixelImage: PixelImage = v.tag as PixelImage
        // The hosting activity, either directly or behind a ContextWrapper
        var activity = if (v.context is Activity) v.context as Activity else null
        if (activity == null) {
            val wrapper = v.context as ContextWrapper
            if (wrapper.baseContext is Activity) {
                activity = wrapper.baseContext as Activity
            }
        }
        if (activity == null) return
        if (pixelImage.isNeedUnlock) {
            VideoUnlockDialog.showUnlockForPixelImage(activity, pixelImage, UnlockCallback(pixelImage, this, activity))
        } else {
            openCallback.run()
            ActivityNavigation.startForPixelImage(activity, pixelImage, "recommend")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Pixel image item layout
        val view = inflater.inflate(2131558656, parent, false)
        return ThumbnailViewHolder(view)
    }
}
