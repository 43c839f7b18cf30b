/*
 * Groups the library reply: one daily image, the categories, a plain image list, carousel banners
 * and collection events, all fixed at construction.
 */
package com.bradalix.pixel.common.model.response

import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.banner.BannerItem
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelImageCategory

import java.util.ArrayList

class LibraryResponse(val daily: PixelImage,
                      val categoryList: ArrayList<PixelImageCategory>,
                      val imageList: List<PixelImage>,
                      val carouselList: List<BannerItem>,
                      val collectionEvent: List<ActiveItem>)
