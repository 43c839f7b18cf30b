package app.recommend

import com.bradalix.pixel.common.model.pixel.PixelImage

/** Recommendations fetched for the current result screen, kept until it closes. */
object RecommendCache {
    val items = ArrayList<PixelImage>()
}
