/*
 * Holds discover event banners as ActiveItem rows and opens the library collection details screen
 * when one is tapped. setPageItems replaces or extends the list by page, may add a reward banner,
 * and then rebinds everything. onBindViewHolder stores each item in its row tag, and onClick reads
 * it back from there.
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

import app.active.CollectionRewards
import discoverlist.BannerViewHolder

import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.time.TimestampManager
import com.bradalix.pixel.common.ui.SecondActivity

import java.util.ArrayList

class DiscoverEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val items = ArrayList<Any>()

    /**
     * Page 0 replaces the list and every other page appends to it. Every entry, old or new, is
     * cast to ActiveItem while the loop searches for the reward id.
     */
    fun setPageItems(page: Int, items: List<Any>) {
        val allItems = this.items
        if (page == 0) {
            allItems.clear()
        }
        allItems.addAll(items)
        // The reward event is inserted near the end of the list unless it is already present
        var cacheItem: ActiveItem? = null
        for (obj in allItems) {
            val nextObj = obj as ActiveItem
            if (nextObj.id == "6577b4c5429bb7b90312594c") {
                cacheItem = nextObj
                break
            }
        }
        // The banner is added only once server time is known. Even then it is added only if the
        // install began below version code 49 or the reward's remaining seconds are zero or less.
        if (cacheItem == null && TimestampManager.isHaveServerTime) {
            // The index is two before the end, clamped at zero. With 5 items the banner goes to
            // index 3, and with 1 item it goes to index 0.
            var insertAt = if (this.items.size - 2 < 0) 0 else this.items.size - 2
            val rewardActive = ActiveItem(
                id = "6577b4c5429bb7b90312594c",
                banner = "https://cdn.example/event/6365a834791dc52e469894f94f206720.png",
                color = "#7B465B",
                imageList = null
            )
            if (AppSetting.firstInstallVersionCode < 49) {
                allItems.add(insertAt, rewardActive)
            } else if (CollectionRewards.secondsUntilExpiry <= 0) {
                allItems.add(insertAt, rewardActive)
            }
        }
        // Runs whether or not a banner was added, because the page items changed the list either
        // way.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        val data = items[position] as ActiveItem
        GlideApp.with(viewHolder.bannerView.context)
            .load(data.banner)
            .placeholder(ColorDrawable(android.graphics.Color.parseColor(data.color) and 0x00ffffff or (128 shl 24)))
            .into(viewHolder.bannerView)
        viewHolder.itemView.tag = data
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // The item comes from the tag set in onBindViewHolder.
        val item = view.tag as ActiveItem
        val activity: Activity? = when {
            view.context is Activity -> view.context as Activity
            (view.context as ContextWrapper).baseContext is Activity -> (view.context as ContextWrapper).baseContext as Activity
            else -> null
        }
        if (activity != null) {
            SecondActivity.toLibraryCollectDetailsActivity(activity, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_active_item, parent, false)
        )
    }
}
