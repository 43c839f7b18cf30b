package activedetails

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.active.CollectionViewHolder
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows the back image of an event card once loaded, drawn without smoothing so the pixels stay
 * sharp.
 */
class BackBitmapTarget(val holder: CollectionViewHolder, val context: Context, imageView: ImageView) :
    ImageViewTarget<Bitmap>(imageView) {

    override fun setResource(resource: Bitmap?) {
        // A null bitmap (cleared request) keeps what the card shows.
        if (resource == null) return
        val drawable = BitmapDrawable(context.resources, resource)
        drawable.setAntiAlias(false)
        drawable.setFilterBitmap(false)
        view.setImageDrawable(drawable)
    }
}
