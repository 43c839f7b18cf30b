/*
 * Binds the pixel images of one jigsaw collection into thumbnails, and on tap gates each image
 * behind a purchase or a video unlock before opening it. Binding stores the image in the view tag
 * and sets its price from the collection. onClick finds the item's position by id, runs the
 * purchase or unlock flow, and passes openPixelImage as the callback. openPixelImage opens the
 * jigsaw result screen only when every entry in DiscoverStore.discoverList is filled. Otherwise it
 * opens the single image for filling.
 */
package com.bradalix.pixel.business.discover.jigsaw

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.cache.DiscoverStore
import app.reward.ThumbnailViewHolder
import discoverlist.ImagePurchaser

class JigsawAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var collection: DiscoverCollection? = null
    var placeholderDrawable: ShapeDrawable? = null

    /**
     * Every entry must be a PixelImage, since both binding and clicks cast without checking.
     */
    val items = ArrayList<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThumbnailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pixel_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ThumbnailViewHolder
        val pixelImage = items[position] as PixelImage
        val thumbnail = h.thumbnail
        thumbnail.placeholderDrawable = null
        thumbnail.innerView?.setPadding(0, 0, 0, 0)
        thumbnail.innerView?.cornerRadius =
            App.instance!!.resources.getDimension(R.dimen.px_20)

        // Each bind overwrites the item's own price with the collection's single price, so
        // collection must be set first. That price drives the paid check in onClick; with a price
        // of 0 a tap goes to the unlock check instead.
        pixelImage.price = collection!!.singlePrice

        thumbnail.initScaleHelper()
        thumbnail.bindImage(pixelImage, null, placeholderDrawable)
        thumbnail.tag = pixelImage
        // The adapter is the one shared listener; the tag tells it which image was tapped.
        thumbnail.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let {
            val pixelImage = it.tag as PixelImage
            var position = -1

            // The first item whose id matches wins; an image no longer in items leaves position at
            // -1, and the tap is dropped.
            for ((index, item) in items.withIndex()) {
                val worksItem = item as PixelImage
                if (worksItem.id == pixelImage.id) {
                    position = index
                    break
                }
            }
            if (position < 0) {
                return
            }

            val activity =
                if (it.context is Activity) {
                    it.context as Activity
                } else {
                    (it.context as ContextWrapper).baseContext as? Activity ?: return
                }
            // paid images must be bought first, free ones may need a video unlock
            if (pixelImage.price > 0) {
                // A finished purchase skips the purchase flow and falls through to open directly.
                if (!ImageBuyManager.isBuyFinish(pixelImage.id)) {
                    ImagePurchaser.purchase(
                        activity,
                        pixelImage.thumbnailUrl,
                        pixelImage.price,
                        { openPixelImage(activity, pixelImage, position) }
                    )

                    return
                }
            } else if (pixelImage.isNeedUnlock) {
                VideoUnlockDialog.showUnlockForPixelImage(
                    activity,
                    pixelImage,
                    { openPixelImage(activity, pixelImage, position) }
                )
                return
            }
            openPixelImage(activity, pixelImage, position)

        }
    }

    private fun openPixelImage(activity: Activity, pixelImage: PixelImage, position: Int) {
        // A null or empty discover list leaves this true, so the result screen opens.
        var isFillFinish = true

        DiscoverStore.discoverList?.let {
            for (dItem in it) {
                if (!dItem.isFillFinish) {
                    isFillFinish = false
                    break
                }
            }
        }
        if (isFillFinish) {
            // position was found by id at click time, so this is normally the tapped image, unless
            // items changed before a purchase or unlock callback ran.
            var jigsawImage = items[position] as PixelImage
            ActivityNavigation.startJigsawResultActivity(activity, jigsawImage.id)
        } else {
            ActivityNavigation.startForPixelImage(activity, pixelImage, "jigsaw")
        }
    }
}
