package com.bradalix.pixel.common.model.discover

import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * The daily row of the discover page; the first image may be today's.
 */
class DailyItem {
    val imageList: ArrayList<PixelImage>? = null
}
