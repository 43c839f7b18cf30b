/*
 * Draws a pixel image's filled cells into a bitmap cached on the renderer, then returns a fresh
 * copy with a white background on each call, drawn plain or through a shape. renderImage calls
 * buildCache first. The cache is built once, with cells scaled by buildBitmapCache times the
 * image's background side length, and later calls reuse it even for a different image.
 * buildBitmapCache must be set before the first render, because it fixes pixelSize and the size of
 * the cache.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelShape

class PixelBitmapRenderer {
    /**
     * Null until a build succeeds; this class never clears it.
     */
    var bitmapCache: Bitmap? = null
    /**
     * At 0, pixelSize is 0, createBitmap fails on the zero size, and the cache stays null.
     */
    var buildBitmapCache: Float = 0.0f
    var pixelSize: Float = 0.0f

    /**
     * 以缓存位图生成结果图，shape 不为空时交给 shape 绘制；失败时返回 null
     */
    fun renderImage(pixelImage: PixelImage, shape: PixelShape?): Bitmap? {
        try {
            buildCache(pixelImage)

            // If the build failed, bitmapCache is null and this throws, so the catch returns null.
            val width = bitmapCache!!.width
            val height = bitmapCache!!.height
            val dstImage: Bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            val canvas = Canvas(dstImage)
            // A new RGB_565 bitmap starts black and has no alpha channel, so white is painted as
            // the background first.
            canvas.drawColor(Color.WHITE)

            val paint = Paint()
            paint.isFilterBitmap = false
            paint.isAntiAlias = false

            if (shape == null) {
                canvas.drawBitmap(bitmapCache!!, 0f, 0f, paint)
            } else {
                // The shape receives the cache and pixelSize and decides how to draw; any area it
                // leaves uncovered stays white.
                shape.draw(canvas, pixelImage, paint, bitmapCache, pixelSize)
            }

            return dstImage
        } catch (e: Throwable) {
            // Failures such as running out of memory are logged, a GC is requested, and the caller
            // gets null.
            e.printStackTrace()
            System.gc()
        }
        return null
    }

    // 只生成一次：每个已填色的格子按 pixelSize 画成一个方块
    fun buildCache(pixelImage: PixelImage) {
        if (bitmapCache != null) {
            return
        }

        // Example: buildBitmapCache 2 and side length 10 give pixelSize 20, so a 32 × 24 image
        // gets a 640 × 480 cache.
        pixelSize = (buildBitmapCache * pixelImage.backgroundSideLength)

        try {
            // toInt truncates the scaled width and height toward zero.
            bitmapCache = Bitmap.createBitmap(
                (pixelImage.width * pixelSize).toInt(),
                (pixelImage.height * pixelSize).toInt(),
                Bitmap.Config.RGB_565
            )


            val paint = Paint()
            paint.isFilterBitmap = false
            paint.isAntiAlias = false


            val filledAreas: MutableList<FillArea> = pixelImage.loadFilledAreaList()

            val canvas = Canvas(bitmapCache!!)
            canvas.drawColor(Color.WHITE)

            // Each area is one cell at grid position (x, y); with pixelSize 20, area (3, 1) fills
            // the square from (60, 20) to (80, 40).
            for (area in filledAreas) {
                paint.color = area.color
                val left = area.x * pixelSize
                val top = area.y * pixelSize
                val right = left + pixelSize
                val bottom = top + pixelSize
                canvas.drawRect(left, top, right, bottom, paint)
            }
        } catch (e: Throwable) {
            // If createBitmap failed, bitmapCache stays null and the next call tries again.
            System.gc()
            e.printStackTrace()
        }
    }
}
