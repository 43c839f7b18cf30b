package discoverlist

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Watches a list card's cover load. Glide itself puts the image (or the tinted placeholder) in
 * place; a failed load is reported with the card's title.
 */
class CoverLoadListener(val viewHolder: CollectionViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.w("CoverLoadListener", "cover of '${viewHolder.titleView.text}' failed: $model", e)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
