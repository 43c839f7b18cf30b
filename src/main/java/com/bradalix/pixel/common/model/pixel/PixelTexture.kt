/*
 * Identifies a texture by numeric id and finds its thumbnail and mask drawables by name.
 */
package com.bradalix.pixel.common.model.pixel

import com.bradalix.pixel.App

class PixelTexture(var textureID: Int) {
    companion object {
        const val ID_EMPTY = 0
        const val ID_BOARD = 4
        const val ID_CROSS_STITCH = 5
    }

    init {
        // Negative ids are replaced by ID_EMPTY, so isEmpty is true for them.
        if (textureID < 0) {
            this.textureID = ID_EMPTY
        }
    }

    val thumbnailResId: Int get() {
        val context = App.instance!!
        // For example, textureID 4 looks up ic_texture_4_thumb. A missing drawable yields 0.
        return context.resources.getIdentifier("ic_texture_${textureID}_thumb", "drawable", context.packageName)
    }

    val maskResId: Int get() {
        val context = App.instance!!
        return context.resources.getIdentifier("ic_texture_${textureID}_mask", "drawable", context.packageName)
    }

    fun isEmpty() = textureID == ID_EMPTY
}
