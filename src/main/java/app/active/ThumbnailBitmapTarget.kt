/*
 * A Glide target that takes a loaded bitmap and shows it without smoothing on one of several kinds
 * of view. The mode set at construction says what the target object is and where the drawable
 * goes. setResource forwards each bitmap to applyBitmap, which casts target according to that
 * mode. The single-argument constructor fixes mode 2 for a ThumbnailInnerView, and the
 * three-argument one takes any target with its mode.
 */
package app.active

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bradalix.pixel.business.family.dialog.FamilyThumbnailView
import com.bradalix.pixel.business.library.widget.ThumbnailInnerView
import com.bradalix.pixel.business.main.widget.UnFinishImageTipView
import com.bumptech.glide.request.target.ImageViewTarget

class ThumbnailBitmapTarget : ImageViewTarget<Bitmap> {
    /**
     * Typed Any? because its real class depends on mode; if the two do not match, a
     * ClassCastException is thrown when the bitmap arrives.
     */
    val target: Any?
    val mode: Int

    constructor(thumbnailInnerView: ThumbnailInnerView) : super(thumbnailInnerView) {
        target = thumbnailInnerView
        mode = 2
    }

    /**
     * Glide tracks the request through imageView; mode 0 draws into it directly, and the other
     * modes draw through target.
     */
    constructor(target: Any?, imageView: ImageView?, mode: Int) : super(imageView) {
        this.target = target
        this.mode = mode
    }

    /**
     * Every branch makes the same call; a null bitmap leaves the view unchanged in every mode.
     */
    override fun setResource(resource: Bitmap?) {
        when (mode) {
            0 -> applyBitmap(resource as Bitmap?)
            1 -> applyBitmap(resource as Bitmap?)
            2 -> applyBitmap(resource as Bitmap?)
            else -> applyBitmap(resource as Bitmap?)
        }
    }

    // 0: target 为 Context，1: FamilyThumbnailView，2: ThumbnailInnerView，其他: UnFinishImageTipView
    fun applyBitmap(bitmap: Bitmap?) {
        when (mode) {
            0 -> if (bitmap != null) {
                // Mode 0 needs a non-null Context target and an ImageView as view.
                val drawable = BitmapDrawable((this.target as Context?)!!.resources, bitmap)
                // Turning off anti-aliasing, filtering and mipmaps keeps scaled pixel art sharp
                // instead of blurred.
                drawable.setAntiAlias(false)
                drawable.setFilterBitmap(false)
                drawable.setMipMap(false)
                (view as ImageView).setImageDrawable(drawable)
            }

            1 -> if (bitmap != null) {
                // Mode 1 draws into the family view's inner thumbnailImage, which must already be
                // set.
                val thumbnailView = this.target as FamilyThumbnailView
                val drawable = BitmapDrawable(
                    thumbnailView.getResources(),
                    bitmap
                )
                drawable.setAntiAlias(false)
                drawable.setFilterBitmap(false)
                drawable.setMipMap(false)
                thumbnailView.thumbnailImage!!.setImageDrawable(drawable)
            }

            2 -> if (bitmap != null) {
                // Mode 2 sets the drawable on the ThumbnailInnerView itself.
                val view = this.target as ThumbnailInnerView
                val drawable = BitmapDrawable(view.getResources(), bitmap)
                drawable.setAntiAlias(false)
                drawable.setFilterBitmap(false)
                drawable.setMipMap(false)
                view.setImageDrawable(drawable)
            }

            else -> if (bitmap != null) {
                // Any mode other than 0, 1 or 2 reaches this branch, so an unknown mode treats
                // target as an UnFinishImageTipView.
                val view = this.target as UnFinishImageTipView
                val drawable = BitmapDrawable(view.getResources(), bitmap)
                drawable.setAntiAlias(false)
                drawable.setFilterBitmap(false)
                drawable.setMipMap(false)
                view.imageView!!.setImageDrawable(drawable)
            }
        }
    }
}
