/*
 * Shows discover collections as grid cards and opens the matching screen when one is tapped.
 * onBindViewHolder fills each card from the DiscoverCollection at its position and stores that
 * collection in the row's tag. onClick reads the collection back from the tag and uses
 * isCollectionMode to choose between the collection screen and the jigsaw screen.
 * updateCollectionForImage lets the owner refresh finish counts after an image changes, and then
 * rebinds every row.
 */
package com.bradalix.pixel.business.discover.list

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import discoverlist.CollectionViewHolder
import discoverlist.CoverLoadListener
import app.media.ImageUtils

import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity

import java.util.ArrayList

class CollectionAndJigsawListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {

    /**
     * Callers fill this list directly; binding and updateCollectionForImage both cast each entry
     * to DiscoverCollection.
     */
    val items = ArrayList<Any>()
    var isCollectionMode: Boolean = false

    /**
     * Recounts finished images for the first collection whose imageIds holds the image's id, then
     * rebinds all rows. If no collection matches, nothing changes. Any exception from a cast or a
     * null imageIds is caught and printed, and the list stays as it was.
     */
    fun updateCollectionForImage(pixelImage: PixelImage) {
        try {
            var collection: DiscoverCollection? = null
            for (`object` in items) {
                val data = `object` as DiscoverCollection
                if (data.imageIds!!.contains(pixelImage.id)) {
                    collection = data
                    break
                }
            }
            if (collection != null) {
                collection.recalculateFinishImageCount()
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CollectionViewHolder
        val data = items[position] as DiscoverCollection
        val listener = CoverLoadListener(viewHolder)
        // The placeholder keeps the RGB of the collection color and sets alpha to 200, so for
        // #7B465B the drawable gets 0xC87B465B.
        GlideApp.with(viewHolder.itemView.context)
            .load(data.cover!!)
            .placeholder(ColorDrawable((Color.parseColor(data.color!!) and 0x00ffffff) or (200 shl 24)))
            .listener(listener)
            .into(viewHolder.imageView)
        viewHolder.titleView.text = data.name
        viewHolder.imgCountView.text = data.getImageCountLabel()
        // The done badge and the mask use the same condition, so they appear and disappear
        // together.
        viewHolder.doneView.visibility = if (data.isAllFillFinish) View.VISIBLE else View.GONE
        viewHolder.maskView.visibility = if (data.isAllFillFinish) View.VISIBLE else View.GONE
        viewHolder.bottomBgView.background = ImageUtils.createGradientDrawable(data.color!!)
        // onClick reads the collection back from this tag, so one listener instance serves all
        // rows.
        viewHolder.itemView.tag = data
        viewHolder.priceLayout.visibility = if (data.isNeedBuy && !data.isBuyFinished) View.VISIBLE else View.GONE
        viewHolder.priceView.text = data.getPrice().toString()
        // The adapter itself is the click listener, so the isCollectionMode value at tap time
        // decides where the tap goes.
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val item = view.tag as DiscoverCollection
        val activity: Activity? = when {
            view.context is Activity -> view.context as Activity
            (view.context as ContextWrapper).baseContext is Activity -> (view.context as ContextWrapper).baseContext as Activity
            else -> null
        }
        if (activity != null) {
            if (isCollectionMode) {
                SecondActivity.toCollectionActivity(activity, item)
            } else {
                SecondActivity.toJigsawActivity(activity, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CollectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_jigsaw_list, parent, false))
    }
}
