/*
 * Shows a grid of PixelImage thumbnails and opens the tapped image in the editor. onBindViewHolder
 * casts each entry to PixelImage, binds it into a ThumbnailViewHolder with a white overlay
 * drawable, and stores the image in the row's tag. The adapter is also the click listener for
 * every row, so onClick reads the image back from that tag. A locked image goes through
 * VideoUnlockDialog first, and openPixelImage then posts a BoutiqueIntoEditEvent before starting
 * the editor.
 */
package com.bradalix.pixel.business.bq

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.reward.ThumbnailViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.event.BoutiqueIntoEditEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import org.greenrobot.eventbus.EventBus

class BoutiquePicturesItemAdapter : RecyclerView.Adapter<ViewHolder>(),
    View.OnClickListener {

    /**
     * Filled from outside this class. Although typed Any, every entry must be a PixelImage,
     * because onBindViewHolder casts it without a check.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ThumbnailViewHolder(
            layoutInflater.inflate(
                R.layout.pixel_image,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewHolder = holder as ThumbnailViewHolder
        val `object` = items[position]
        // Holders are recycled, so badges from the previously bound item are cleared first.
        itemViewHolder.thumbnail.clearBadges()
        val pixelImage = `object` as PixelImage

        // The white drawable is the last argument of bindImage; both other drawable slots are
        // passed as null.
        val overlayDrawable = ResourcesCompat.getDrawable(
            itemViewHolder.itemView.resources,
            R.drawable.white, null
        )

        itemViewHolder.thumbnail.bindImage(
            pixelImage, null, null, overlayDrawable
        )

        // The tag carries the bound image to onClick, which lets one listener instance serve all
        // rows.
        itemViewHolder.itemView.tag = `object`
        itemViewHolder.itemView.setOnClickListener(this)
    }

    override fun getItemViewType(position: Int): Int {
        // All rows report the same view type, so onCreateViewHolder ignores i.
        return 9001
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onClick(view: View?) {
        if (view == null) return
        val pixelImage = view.tag as PixelImage
        // Takes the context itself if it is an Activity, otherwise the base context one
        // ContextWrapper level down; if neither is an Activity, the tap is ignored.
        var activity: Activity? = null
        if (view.context is Activity) {
            activity = view.context as Activity
        } else if ((view.context as ContextWrapper).baseContext is Activity) {
            activity = (view.context as ContextWrapper).baseContext as Activity
        }

        if (activity == null) {
            return
        }

        if (pixelImage.isNeedUnlock) {
            VideoUnlockDialog.showUnlockForPixelImage(activity, pixelImage) {
                openPixelImage(activity, pixelImage)
            }
        } else {
            openPixelImage(activity, pixelImage)
        }
    }

    /**
     * Images flagged isShowBoutiqueCover are never opened. The event is posted before navigation,
     * and BoutiquePicturesListFragment finishes its activity when it receives it.
     */
    fun openPixelImage(activity: Activity, pixelImage: PixelImage) {
        if (pixelImage.isShowBoutiqueCover) {
            return
        }
        EventBus.getDefault().post(BoutiqueIntoEditEvent())
        ActivityNavigation.startForPixelImage(activity, pixelImage, "library")
    }

}
