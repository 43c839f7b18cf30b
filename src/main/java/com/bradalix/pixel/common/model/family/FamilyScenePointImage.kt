/*
 * Pairs an image id and thumbnail URL with a PixelImage, and maps a family image's thumbnail URL
 * to a file in that image's local store directory.
 */
package com.bradalix.pixel.common.model.family

import collections.ListUtils
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.io.File

data class FamilyScenePointImage(
    var id: String = "",
    var thumbnail: String = "",
    var pixelImage: PixelImage?,
) {
    val thumbnailUrl: String get() { return thumbnail }

    companion object {
        /**
         * Returns null for non-family images; otherwise the file name is the URL segment that
         * ListUtils.fromEnd picks with 1.
         */
        fun getThumbnailFileLocalStorePath(pixelImage: PixelImage): File? {
            if (!pixelImage.isFamily) {
                return null
            }
            val name = ListUtils.fromEnd(pixelImage.pointImageThumbnail!!.split("/"), 1) as String
            return File(pixelImage.getLocalStoreDir(), name)
        }
    }
}
