package com.facebook

import android.graphics.Bitmap
import app.media.ImageUtils
import app.pixel.ui.PixelImageTask
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Function
import java.util.UUID

/**
 * Creates the blank canvas of the own-drawing editor, run on the io scheduler: a TYPE_CANVAS
 * picture of [width] x [height] cells with its own folder and database row.
 */
class BlankCanvasFunction(private val width: Int, private val height: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val image = PixelImage(id = UUID.randomUUID().toString(), type = PixelImage.TYPE_CANVAS, width = width, height = height)
        image.getLocalStoreDir().mkdirs()
        // The size is kept in the blank "colored" picture, one pixel a cell, as the save writes it.
        ImageUtils.saveAsPng(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), image.getLocalStorePathByName("colored"))
        PixelImageTask(1, image).run()
        return image
    }
}
