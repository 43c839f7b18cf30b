/*
 * Shows pixel images in a RecyclerView grid, each with a thumbnail and a progress label, or a
 * single tip row when the list is empty. setItems fills a mixed list, and getItemViewType derives
 * each row's type from its entry. onCreateViewHolder and onBindViewHolder then build and fill the
 * matching holder. Tapping an image row reads the PixelImage back from the view's tag and opens
 * either a result screen or a preview screen, depending on whether the image is fully filled. A
 * large-screen flag, read once in init, shrinks the label padding when a holder is created and
 * enlarges its margins and text when it is bound.
 */
package com.bradalix.pixel.business.me

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.ui2.ProgressViewHolder
import app.ui2.TipViewHolder

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleRelativeLayout

import kotlin.math.max

// View types: 9000 is a pixel image item, 9002 is the empty-list placeholder
class MeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Holds PixelImage entries plus Int entries that are their own view type, so every
     * non-PixelImage entry must be an Int or getItemViewType fails its cast.
     */
    private val items = mutableListOf<Any>()
    /**
     * This is a val set at construction from the application's configuration, so one adapter
     * instance keeps the same value for its whole life; App.instance must already be set.
     */
    private val isLargeScreen: Boolean

    init {
        val screenLayout = App.instance!!.resources.configuration.screenLayout
        // The size constants rise with screen size, so this is true for large and any bigger size
        // class.
        isLargeScreen = (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * pageIndex 0 replaces the contents and any other value appends. If the result is empty, the
     * 9002 marker is added, so setItems(0, emptyList()) leaves one row, [9002]. The entries are
     * copied into this adapter's own list, so later edits to the caller's list only show after the
     * next call.
     */
    fun setItems(pageIndex: Int, data: List<Any>) {
        if (pageIndex == 0) items.clear()
        items.addAll(data)
        if (items.size == 0)
            items.add(9002)
        // Refreshes every row at once, without per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the entry itself; the fragment's span lookup calls this too.
        return when (items[position]) {
            is PixelImage -> 9000
            else -> items[position] as Int
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            9000 -> {
                // The cast holds because onCreateViewHolder builds a ProgressViewHolder for type
                // 9000.
                val itemHolder = viewHolder as ProgressViewHolder
                val pixelImage = items[position] as PixelImage
                // Clearing first keeps a recycled holder from showing badges left over from the
                // image it showed before.
                itemHolder.thumbnail.clearBadges()
                itemHolder.thumbnail.bindImage(pixelImage)
                // At 100 the label is hidden. Below that it shows at least 1, so 0 displays "1%"
                // and 42 displays "42%".
                val percent = pixelImage.intPercent
                itemHolder.progressText.apply {
                    if (percent == 100) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = "${max(1, percent)}%"
                    }
                    // Adjusts the size and margins of the progress label on large screens. This is
                    // applied on every bind, including to recycled holders. The padding is reduced
                    // once, when the holder is created.
                    if (isLargeScreen) {
                        val params = layoutParams as RelativeLayout.LayoutParams
                        // The right margin is then set to the same value as the top margin.
                        params.topMargin = viewHolder.itemView.context.resources.getDimension(R.dimen.dim_16).toInt()
                        params.rightMargin = params.topMargin
                        layoutParams = params
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHolder.itemView.context.resources.getDimension(R.dimen.dim_16_sp))
                    }
                }
                // The tag is how onClick finds the image, since the adapter is the one shared
                // listener for every row. The cast assumes item_pixel_image has an
                // AnimationScaleRelativeLayout as its root.
                itemHolder.itemView.apply {
                    tag = pixelImage
                    (this as AnimationScaleRelativeLayout).setScaleValue(0.95f)
                }
                itemHolder.itemView.setOnClickListener(this@MeItemAdapter)
            }
            9002 -> {
                (viewHolder as TipViewHolder).apply {
                    // The placeholder row's height is set to dim_20 on every bind.
                    val layoutParams = itemView.layoutParams
                    layoutParams.height = itemView.resources.getDimension(R.dimen.dim_20).toInt()
                    itemView.layoutParams = layoutParams
                    icon.setImageResource(R.drawable.mon_empty)
                    tipText.setText(R.string.no_data_text)
                }
            }

            else -> {
            }
        }
    }

    /**
     * The Activity comes from the view's context, or from the base context one ContextWrapper
     * level down; if neither is an Activity, nothing opens. Filled images go to the result screen
     * with "me" as the last argument, and all other images go to the preview.
     */
    override fun onClick(v: View?) {
        v?.let {
            val pixelImage = it.tag as PixelImage
            val activity = if (it.context is Activity) it.context as Activity
            else if ((it.context as ContextWrapper).baseContext is Activity) (it.context as ContextWrapper).baseContext as Activity
            else null
            if (activity == null) return
            if (pixelImage.isFillFinish)
                ActivityNavigation.startResultActivity(activity, pixelImage, "me")
            else
                ActivityNavigation.startPreviewActivity(activity, pixelImage)
        }
    }

    /**
     * Type 9000 gets a progress holder; every other type, including 9002, gets a tip holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            9000 ->
                ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pixel_image, parent, false)).apply {
                    if (isLargeScreen) {
                        // The left and right padding drop to 80%, so 20px becomes 16px, while top
                        // and bottom stay the same. This runs once per created holder, so reusing
                        // a holder does not shrink the padding again.
                        val paddingRate = 0.8f
                        progressText.apply {
                            setPadding(
                                (paddingLeft * paddingRate).toInt(),
                                paddingTop,
                                (paddingRight * paddingRate).toInt(),
                                paddingBottom
                            )
                        }
                    }
                }
            else -> TipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mon_empty, parent, false))
        }
    }
}
