/*
 * Gson model of one event image; isFlip is @Transient, so Gson neither reads nor writes it.
 * convertToPixelImage copies only id, type, video, resource and thumbnail into a new PixelImage.
 */
package com.bradalix.pixel.common.model.active

import com.bradalix.pixel.common.model.pixel.PixelImage
import com.google.gson.annotations.SerializedName

class ActiveItemImage(
    var id: String = "",
    var type: Int = 1,
    var video: Boolean = false,
    var resource: String = "",
    var thumbnail: String = "",
    var back: String = "",
    @SerializedName("image_name")
    var imageName: String = "",
    @SerializedName("image_desc")
    var imageDesc: String = "",
    @SerializedName("activate_in")
    var activateIn: Int = 0,
    @Transient
    var isFlip: Boolean = false
) {
    fun convertToPixelImage(): PixelImage {
        val image = PixelImage()
        image.id = id
        image.type = type
        image.video = video
        image.resource = resource
        image.thumbnail = thumbnail
        return image
    }

    // activateIn is in seconds; result is the 1-based day on which the image unlocks
    val unlockDay: Int get() {
        // Converting to Long keeps the multiplication by 1000 within range; 90000 s gives 90000000
        // / 86400000 = 1, so day 2, while 0 means already unlocked.
        return if (activateIn > 0) (activateIn.toLong() * 1000 / 86400000 + 1).toInt() else 0
    }
}
