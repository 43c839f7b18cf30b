/*
 * Displays one collection as a grid whose first row is a header, followed by image cells and, when
 * the collection must be bought, a footer row. The items list holds the DiscoverCollection at
 * index 0, then PixelImage entries, and an Int marker as its last entry when a footer is shown.
 * bindCollection is called once per loaded page: the initial page rebuilds the list, and later
 * pages append before the footer. getItemViewType derives the row type from position and marker,
 * and both onCreateViewHolder and onBindViewHolder switch on it. A thumbnail tap goes through
 * purchase, video unlock or neither, and each path ends in openPixelImage.
 */
package com.bradalix.pixel.business.discover.collection

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.BuyConstants
import collection.FooterViewHolder
import collection.HeaderViewHolder
import collection.ImageViewHolder
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.media.ImageUtils
import discoverlist.ImagePurchaser

class CollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Mixed-type list kept in display order; getItemViewType relies on index 0 being the
     * collection and on an Int appearing only as the last entry.
     */
    val items = ArrayList<Any>()

    /**
     * Must be set by bindCollection before any image row binds, because onBindViewHolder reads its
     * singlePrice with !!.
     */
    var collection: DiscoverCollection? = null
    var backgroundDrawable: ColorDrawable? = null

    fun bindCollection(
        collection: DiscoverCollection,
        items: MutableList<PixelImage>,
        page: Int
    ) {
        // The collection color must be non-null, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        val colorString = collection.color!!
        this.collection = collection
        val color = Color.parseColor(colorString)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Keeps the RGB channels but sets alpha to 200 of 255, so "#FF8800" becomes argb(200, 255,
        // 136, 0) and serves as a translucent placeholder behind loading thumbnails.
        val backgroundColor = Color.argb(200, red, green, blue)
        backgroundDrawable = ColorDrawable(backgroundColor)
        // Only the initial page clears the list and inserts the header, so later pages add to the
        // end of what is already there.
        if (page == CollectionFragment.INITIAL_PAGE_INDEX) {
            this.items.clear()
            this.items.add(collection)
        }
        // Drops the previous footer marker so the new images land before it and the footer is
        // re-added last; an empty page skips this and leaves the footer in place.
        if (items.isNotEmpty() && this.items.lastOrNull() is Int) {
            this.items.removeAt(this.items.size - 1)
        }
        this.items.addAll(items)
        // 9002 is added as a boxed Int, which getItemViewType recognizes by type at the last
        // position.
        if (collection.isNeedBuy && items.isNotEmpty()) {
            // footer marker
            this.items.add(9002)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 9000: header, 9001: image, 9002: footer
    override fun getItemViewType(position: Int): Int {
        // With items [collection, image, image, 9002], position 0 gives 9000, position 3 gives
        // 9002, and positions 1 and 2 give 9001.
        return when (position) {
            0 -> {
                9000
            }

            itemCount - 1 -> {
                val obj = items[position]
                if (obj is Int) {
                    9002
                } else {
                    9001
                }
            }

            else -> {
                9001
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 9002 has no branch, so footer rows are inflated but get no data.
        val viewType = getItemViewType(position)
        val obj = items[position]
        when (viewType) {
            9000 -> {
                val headerHolder = holder as HeaderViewHolder
                val c = obj as DiscoverCollection
                GlideApp.with(headerHolder.itemView.context)
                    .load(c.cover!!)
                    .into(headerHolder.coverView)
                val gradientDrawable = ImageUtils.createGradientDrawable(c.color!!)
                headerHolder.backgroundView.background = gradientDrawable

                val name = c.name
                headerHolder.nameText.text = name

                val descText = headerHolder.descText
                if (TextUtils.isEmpty(c.desc)) {
                    descText.visibility = View.GONE
                } else {
                    descText.text = c.desc
                    descText.visibility = View.VISIBLE
                }
                val count = c.imageIds!!.size.toString()
                headerHolder.countText.text = count
            }

            9001 -> {
                val imageHolder = holder as ImageViewHolder
                val image = obj as PixelImage
                val coverView = imageHolder.thumbnailView
                coverView.initScaleHelper()
                // Every bind overwrites the image's price with the collection's single price, and
                // onClick reads that value later.
                image.price = collection!!.singlePrice
                val placeholderDrawable = backgroundDrawable

                coverView.bindImage(image, placeholderDrawable, coverView.placeholderDrawable)

                // The tag carries the bound image to onClick, and the adapter itself is the click
                // listener for every cell.
                coverView.tag = image
                coverView.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            val image = view.tag as PixelImage
            // The Activity is taken from the view's context directly or from one ContextWrapper
            // level down; any other context gives null, and the tap is ignored.
            val activity = if (view.context is Activity) {
                view.context as Activity
            } else if ((view.context as ContextWrapper).baseContext is Activity) {
                (view.context as ContextWrapper).baseContext as Activity
            } else {
                null
            }
            activity?.let { pActivity ->
                if (image.price > 0) {
                    // An image that was already bought opens directly; otherwise it opens in the
                    // purchase callback.
                    if (ImageBuyManager.isBuyFinish(image.id)) {
                        openPixelImage(pActivity, image)
                    } else {
                        val from = BuyConstants.FROM_COLLECTION_OPEN_SINGLE
                        ImagePurchaser.purchaseImage(pActivity, image.thumbnailUrl, image.price) {
                            openPixelImage(pActivity, image)
                        }
                    }
                } else {
                    // Free images that need unlocking open only from the unlock dialog's callback.
                    if (image.isNeedUnlock) {
                        VideoUnlockDialog.showUnlockForPixelImage(pActivity, image) {
                            openPixelImage(pActivity, image)
                        }
                    } else {
                        openPixelImage(pActivity, image)
                    }
                }
            }
        }
    }

    fun openPixelImage(activity: Activity, pixelImage: PixelImage) {
        ActivityNavigation.startForPixelImage(activity, pixelImage, "collection")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 9000 creates the header, 9002 the footer, and any other type an image cell.
        return if (viewType != 9000) {
            if (viewType != 9002) {
                ImageViewHolder(LayoutInflater.from(parent.context).inflate(2131558656, parent, false))
            } else {
                FooterViewHolder(LayoutInflater.from(parent.context).inflate(2131558618, parent, false))
            }
        } else {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(2131558620, parent, false))
        }
    }

}
