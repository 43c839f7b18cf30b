/*
 * Draws a boutique list thumbnail with a name label, an overlay layer and a card that gets a
 * larger corner radius and margins on large screens. onFinishInflate finds these views inside the
 * superclass's contentView, so they are available only after inflation. bindImage sets the
 * backgrounds, passes the image to innerView, and draws the given drawable as a faint overlay once
 * innerView runs the completion Runnable.
 */
package com.bradalix.pixel.business.bq.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.model.pixel.PixelImage

class BoutiqueThumbnailView : ThumbnailView {

    private var nameView : TextView?=null

    var overlayContainer : ViewGroup?=null

    private var cardView : CardView?=null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        nameView=contentView!!.findViewById(R.id.pixel_image_overlay_name)
        overlayContainer=contentView!!.findViewById(R.id.pixel_image_overlay_container)
        cardView=contentView!!.findViewById(R.id.cover_container_view)

        // Masks out the screen size class. Because the size constants rise from small to extra
        // large, both large and extra-large screens qualify.
        val screenLayout = context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            cardView!!.radius = context.resources.getDimension(
                R.dimen.pixel_image_cover_dimens_large)

            // getDimension returns pixels, and toInt truncates the value, so 12.75 becomes 12. The
            // same margin is applied to all four sides.
            cardView!!.let {
                val lp = it.layoutParams as RelativeLayout.LayoutParams
                val marginDp = context.resources.
                    getDimension(R.dimen.pixel_image_cover_margin_large).toInt()
                lp.setMargins(marginDp,marginDp,marginDp,marginDp)
                it.layoutParams = lp
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pixel_thumbnail_frame_boutique
    }

    /**
     * Despite its name, callback is a Drawable, used as the overlay.
     */
    override fun bindImage(
        pixelImage: PixelImage,
        bgDrawable: Drawable?,
        contentDrawable: Drawable?,
        callback: Drawable?
    ) {

        innerView?.let {
            it.setBackgroundDrawable(bgDrawable)
        }

        contentView?.let {
            // When contentDrawable is null, the background falls back to fallbackDrawable.
            it.setBackgroundDrawable(contentDrawable?: fallbackDrawable)
        }

        innerView?.setImage(pixelImage, Runnable {
            // The old overlay is cleared first so that a recycled view does not stack overlays. An
            // alpha of 0x33 is 51 out of 255, about 20 percent opaque.
            overlayContainer?.overlay?.clear()
            callback?.let {
                it.alpha=0x33
                overlayContainer?.overlay?.add(it)
            }
        })

        nameView?.text = pixelImage.name
    }

}
