package app.pixel.ui

import com.bradalix.pixel.common.model.pixel.PixelImage

/** The user's own pictures (drawings and imports), newest first, as last loaded. */
object ImageCache {
    val images = ArrayList<PixelImage>()
}
