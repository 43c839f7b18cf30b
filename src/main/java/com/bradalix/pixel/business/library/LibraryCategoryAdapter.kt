/*
 * Feeds a RecyclerView with a mix of pixel images, active-event banners and Int marker items,
 * where each Int item is its own view type. allItems holds the full data set and items holds the
 * filtered copy that every adapter callback reads, so refreshItems must run after allItems
 * changes. Image rows send clicks to onClick, which either opens an unlock dialog or opens the
 * image; banner and marker rows get their own listeners.
 */
package com.bradalix.pixel.business.library

import app.active.CollectionRewards
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleRelativeLayout
import app.list.ActiveItemViewHolder
import app.list.FacebookViewHolder
import app.list.PixelImageViewHolder
import app.list.UnlockResultCallback
import app.reward.ClickActionListener

/**
 * category is only passed on, unchanged and possibly null, when an image is opened.
 */
class LibraryCategoryAdapter(val category: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val items = ArrayList<Any>()
    val allItems = ArrayList<Any>()

    /**
     * When AppSetting.isHideComplete is set, only finished PixelImage entries are dropped; for
     * example, allItems [banner, finished image, open image] gives items [banner, open image]. The
     * whole list is then reported as changed.
     */
    fun refreshItems() {
        val filterItems = if (AppSetting.isHideComplete) {
            allItems.filterNot {
                it is PixelImage && it.isFillFinish
            }
        } else {
            allItems
        }
        items.clear()
        items.addAll(filterItems)
        notifyDataSetChanged()
    }

    /**
     * An Int item returns its own value, so an Int entry of 9002 is what yields a
     * FacebookViewHolder row; an ActiveItem maps to 913002 and anything else to 9001.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is Int -> items[position] as Int
            items[position] is ActiveItem -> 913002
            else -> 9001
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            913002 -> ActiveItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_active, parent, false)
            )
            9002 -> FacebookViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_goto_fb, parent, false)
            )
            else -> PixelImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_pixel_image, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The PixelImage is stored in the row's tag so onClick can read it back from the
            // clicked view.
            9001 -> (holder as PixelImageViewHolder).let {
                val pixelImage = items[position] as PixelImage
                it.thumbnail.initScaleHelper()
                it.thumbnail.bindImage(pixelImage)
                it.itemView.tag = pixelImage
                it.itemView.setOnClickListener(this@LibraryCategoryAdapter)
            }
            913002 -> (holder as ActiveItemViewHolder).let {
                val activeItem = items[position] as ActiveItem
                // remaining time: days when at least one day is left, otherwise hours
                val leftMillis = CollectionRewards.closeIn * 1000
                // Example: closeIn 90000 gives 90,000,000 ms, so days 1 and hours 1; the days
                // == 1 branch is taken.
                val days = leftMillis / 86400000L
                val hours = leftMillis % 86400000L / 3600000L
                val appContext: Context = App.appContext!!
                val sub = StringBuilder()
                sub.append(appContext.getString(2131886113))
                sub.append(" ")
                if (days > 1L) {
                    sub.append(days)
                    sub.append(" ")
                    sub.append(appContext.getString(2131886109))
                } else if (days == 1L) {
                    sub.append(days)
                    sub.append(" ")
                    sub.append(appContext.getString(2131886108))
                } else {
                    // For example, closeIn 7200 gives 7,200,000 ms, so days 0 and hours 2, and the
                    // first hours string follows; closeIn 3000 gives hours 0 and takes the second
                    // one.
                    sub.append(hours)
                    sub.append(" ")
                    if (hours > 1L) {
                        sub.append(appContext.getString(2131886111))
                    } else {
                        sub.append(appContext.getString(2131886110))
                    }
                }
                it.subtitleView.text = sub.toString()
                it.itemView.setOnClickListener(DispatchingClickListener(activeItem, 21))
                // The placeholder is the item's colour with alpha forced to 128, so a
                // half-transparent tint shows until the banner loads.
                GlideApp.with(it.bannerView.context).load(activeItem.banner).placeholder(ColorDrawable(Color.parseColor(activeItem.color).let { color ->
                    Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
                })).into(it.bannerView)
            }
            // This branch only casts the item view to AnimationScaleRelativeLayout, sets its scale
            // to 0.95 and attaches the click listener.
            9002 -> (holder.itemView as AnimationScaleRelativeLayout).also {
                it.setScaleValue(0.95f)
                holder.itemView.setOnClickListener(ClickActionListener(4))
            }
        }
    }

    override fun onClick(view: View?) {
        view ?: return
        (view.tag as PixelImage).apply {
            val context: Context = view.context
            // The activity comes from the view's context itself or from the base context one
            // wrapper down; otherwise it is null and the click is dropped.
            val activity = if (context is Activity)
                context else if ((context as ContextWrapper).baseContext is Activity)
                    context.baseContext as Activity else null
            if (activity == null) {
                return
            }

            // Locked images go to the unlock dialog with a callback that holds the image, this
            // adapter and the activity; the others open directly with the "library" source and
            // this adapter's category.
            if (isNeedUnlock) {
                VideoUnlockDialog.showUnlockForPixelImage(
                    activity,
                    this,
                    UnlockResultCallback(this, this@LibraryCategoryAdapter, activity)
                )
            } else {
                ActivityNavigation.startForPixelImage(activity, this, "library", category)
            }
        }
    }
}
