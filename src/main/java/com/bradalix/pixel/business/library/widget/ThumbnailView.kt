/*
 * Wraps a ThumbnailInnerView: when inflation finishes, it inflates the layout from getLayoutId,
 * adds it as its only child at wrap-content size and finds the inner view by id. bindImage sets
 * the backgrounds, then hands loading to the inner view. Once initScaleHelper has run, touches and
 * click listeners go to AnimationScaleHelper.
 */
package com.bradalix.pixel.business.library.widget

import com.bradalix.pixel.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleHelper

open class ThumbnailView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var contentView: ViewGroup? = null
    var innerView: ThumbnailInnerView? = null
    var scaleHelper: AnimationScaleHelper? = null

    var placeholderDrawable: Drawable? = null
    var fallbackDrawable: Drawable? = null

    init {
        placeholderDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.quick_preview_placeholder, null)
        fallbackDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.quick_preview_fallback, null)
    }


    fun clearBadges() {
        innerView?.run {
            this.showNewBadge = false
            this.showTypeBadge = false
            this.showPriceBadge = false
        }
    }

    /**
     * Subclasses may return another layout, but it needs a ThumbnailInnerView with id
     * thumbnail_view_inner_content_id; otherwise innerView is null and every innerView call here
     * does nothing.
     */
    open fun getLayoutId(): Int {
        return R.layout.fragment_thumbnail_view_item
    }

    /**
     * The placeholder stays as the inner background until the load callback replaces it with
     * loadedDrawable, which clears it when null. A null fallbackDrawable uses the one loaded in
     * init.
     */
    open fun bindImage(
        pixelImage: PixelImage, placeholderDrawable: Drawable? = null,
        fallbackDrawable: Drawable? = null, loadedDrawable: Drawable? = null
    ) {
        innerView?.run {
            this.background = placeholderDrawable
        }
        contentView?.run {
            this.background = fallbackDrawable ?: this@ThumbnailView.fallbackDrawable
        }
        innerView?.setImage(
            pixelImage, Runnable {
                innerView?.background = loadedDrawable
            }
        )
    }

    /**
     * Calling this again does nothing; the helper is created once, with scale value 0.95.
     */
    fun initScaleHelper() {
        if (scaleHelper == null) {
            scaleHelper = AnimationScaleHelper(this)
            scaleHelper!!.setScaleValue(0.95f)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is inflated without a parent, so its layout params come only from the addView
        // call below.
        contentView = LayoutInflater.from(context)
            .inflate(
                getLayoutId(),
                null,
                false
            ) as ViewGroup
        innerView =
            contentView!!.findViewById(R.id.thumbnail_view_inner_content_id)

        addView(
            contentView, LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a helper present, its result is returned and the RelativeLayout handling is
        // skipped.
        return scaleHelper?.onTouchEvent(event) ?: super.onTouchEvent(event)
    }

    /**
     * A listener set before initScaleHelper goes to the view itself; only listeners set afterwards
     * reach the helper.
     */
    final override fun setOnClickListener(l: OnClickListener?) {
        if (scaleHelper == null) {
            super.setOnClickListener(l)
        } else {
            scaleHelper?.run {
                this.setClickListener(l)
            }
        }
    }

}
