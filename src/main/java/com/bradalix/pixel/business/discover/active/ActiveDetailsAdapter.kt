/*
 * Binds an event detail screen in which position 0 is a header built from activeItem and each
 * later position p shows activeItem.imageList[p - 1]. The row count comes from items, while the
 * row content comes from activeItem. So items must hold one entry for the header plus one per
 * image, and activeItem must be set before any bind. Each image row takes one of three states:
 * finished locally, unlocked (unlockDay <= 0), or locked with a day count. After that, the image's
 * isFlip flag can still turn the card to its back. Images load through Glide, and a locally stored
 * thumbnail file is used in place of the remote one when it exists.
 */
package com.bradalix.pixel.business.discover.active

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.active.ActiveItemViewHolder
import activedetails.BackBitmapTarget
import app.active.CollectionViewHolder
import app.active.ThumbnailBitmapTarget

import app.animation.MultiClickListener

import app.media.ImageUtils

import app.ui2.UnfinishedImages

import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.active.ActiveItemImage
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.widget.scale.AnimationScaleLinearLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy

class ActiveDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the size is read here: it sets the row count, so it has to match the header plus
     * activeItem's image count.
     */
    val items = ArrayList<Any>()

    var activeItem: ActiveItem? = null
    /**
     * Set on every collection row's loading background before its images load; null clears that
     * background.
     */
    var placeholderDrawable: ColorDrawable? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_TYPE_HEADER -> ActiveItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ui_ls_header, parent, false))
            else             -> CollectionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ui_ls_tal_image, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> {
                holder as ActiveItemViewHolder
                // The header needs activeItem to be non-null; the !! calls throw otherwise.
                GlideApp.with(holder.itemView.context).load(activeItem!!.cover).into(holder.topImage)
                val title = activeItem!!.name
                holder.titleText.text = title
                // When desc is empty, the subtitle's visibility is left as the layout or an
                // earlier bind set it.
                if (activeItem!!.desc.isNotEmpty()) {
                    val subTitle = activeItem!!.desc
                    holder.subTitleText.text = subTitle
                    holder.subTitleText.visibility = View.VISIBLE
                }
                val gradientDrawable = ImageUtils.createGradientDrawable(activeItem!!.color)
                holder.bottomBgView1.background = gradientDrawable
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // The same color string drives both the gradient and the solid block below it.
                val color = Color.parseColor(activeItem!!.color)
                val colorDrawable = ColorDrawable(color)
                holder.bottomBgView2.background = colorDrawable
            }
            ITEM_TYPE_COLLECTION -> {
                holder as CollectionViewHolder
                // The header takes position 0, so position 3 reads imageList[2]. If imageList is
                // null, the row only gets its scale value and binding stops.
                val image = activeItem!!.imageList?.get(position - 1)
                (holder.itemView as AnimationScaleLinearLayout).setScaleValue(0.95F)
                image ?: return
                holder.loadingBgImage.setImageDrawable(placeholderDrawable)
                val localImage = UnfinishedImages.containsFinished(image.id)
                val flipLayout = holder.flipLayout
                val iconImage = holder.iconImage
                val titleText = holder.titleText
                // A locally finished image wins over the unlock checks. Locked text is singular
                // only when unlockDay is exactly 1, so 3 days uses the plural string.
                when {
                    localImage -> {
                        titleText.text = image.imageName
                        iconImage.locked = false
                        flipLayout.flipToBackNoAnimation()
                        bindItemImages(holder, image)
                    }
                    // This unlocked, unfinished branch keeps the card unflipped and shows the
                    // no-key note in place of the name.
                    image.unlockDay <= 0 -> {
                        titleText.text = context.getString(R.string.app_label_locked_note_no_key)
                        iconImage.locked = false
                        bindItemImages(holder, image)
                    }
                    else -> {
                        iconImage.locked = true
                        val text = if (image.unlockDay == 1)
                            context.getString(R.string.app_label_locked_note, image.unlockDay)
                        else
                            context.getString(R.string.app_label_locked_notes, image.unlockDay)
                        titleText.text = text
                        bindItemImages(holder, image)
                    }
                }
                // A flipped image shows its back and name even when it is locked, which replaces
                // the text set above. Local images are skipped here because their branch already
                // did both.
                if (!localImage && image.isFlip) {
                    flipLayout.flipToBackNoAnimation()
                    titleText.text = image.imageName
                }
                // The tag lets code holding only the row view get to its image.
                holder.itemView.tag = image
                holder.itemView.setOnClickListener(MultiClickListener(2, image, holder))
            }
        }
    }

    // Loads the back image and the thumbnail, preferring a locally stored thumbnail file.
    fun bindItemImages(holder: CollectionViewHolder, image: ActiveItemImage) {
        val context = holder.itemView.context
        GlideApp.with(context).asBitmap().load(image.back).into(BackBitmapTarget(holder, context, holder.iconImage))
        val thumbnailFile = image.convertToPixelImage().getLocalStorePathByName("thumbnail.jpg")
        val thumbnailImage = holder.thumbnailImage
        if (thumbnailFile.exists()) {
            // Memory and disk caches are skipped so that a rewritten thumbnail file is read fresh
            // on every bind.
            GlideApp.with(context).load(thumbnailFile.absolutePath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(thumbnailImage)
        } else {
            // Int.MIN_VALUE is Glide's original-size value, so the remote thumbnail is decoded at
            // full size and cached on disk as both source and result.
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .load(image.thumbnail).into(ThumbnailBitmapTarget(context, thumbnailImage, 0))
        }
    }

    /**
     * Only position 0 is the header; every other position is a collection row.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0    -> ITEM_TYPE_HEADER
            else -> ITEM_TYPE_COLLECTION
        }

    companion object {
        private const val ITEM_TYPE_HEADER = 9000
        private const val ITEM_TYPE_COLLECTION = 9001
    }
}
