/*
 * Draws a texture masked to a shape over every nonzero cell of a pixel image, and resolves a
 * shape's drawables by name from shapeID. draw opens an offscreen layer and paints the texture. It
 * then stamps the mask under DST_IN so the texture survives only inside the stamped masks, and
 * restores the canvas.
 */
package com.bradalix.pixel.common.model.pixel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bradalix.pixel.App

open class PixelShape(
    var shapeID: Int
) {
    @Transient
    var mShapeBitmap: Bitmap? = null

    fun draw(canvas: Canvas, pixelImage: PixelImage, paint: Paint, texturePattern: Bitmap?, size: Float) {
        try {
            // The mask is decoded once per instance and cached in a transient field.
            if (mShapeBitmap == null) {
                val context = App.instance!!
                mShapeBitmap = BitmapFactory.decodeResource(context.resources, getShapeMaskResId())
            }
            canvas.saveLayer(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)
            canvas.drawBitmap(texturePattern!!, 0F, 0F, paint)
            // DST_IN keeps existing layer pixels only where the source mask is opaque.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            for (y in 0 until pixelImage.height) {
                for (x in 0 until pixelImage.width) {
                    val num = pixelImage.getNumberByPosition(x, y)
                    // Cells numbered 0 get no mask, so they end up transparent.
                    if (num != 0) {
                        // For example, with size 10 the cell at (3, 2) gets its mask at (30, 20).
                        canvas.drawBitmap(mShapeBitmap!!, x * size, y * size, paint)
                    }
                }
            }
            paint.xfermode = null
            canvas.restore()
        } catch (e: Exception) {
            // A null texturePattern also lands here, through the !! above.
            e.printStackTrace()
        }
    }

    val shapeNormalResId: Int get() {
        val context = App.instance!!
        // getIdentifier returns 0 when no drawable has this name.
        return context.resources.getIdentifier("ic_shape_$shapeID", "drawable", context.packageName)
    }

    val shapeCheckedResId: Int get() {
        val context = App.instance!!
        return context.resources.getIdentifier("ic_shape_${shapeID}_checked", "drawable", context.packageName)
    }

    fun getShapeMaskResId(): Int {
        val context = App.instance!!
        return context.resources.getIdentifier("ic_shape_${this.shapeID}_mask", "drawable", context.packageName)
    }
}
