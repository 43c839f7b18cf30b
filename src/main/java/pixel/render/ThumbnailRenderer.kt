/*
 * Runs as the map step of an Rx chain: it writes the filled areas as JSON to the "fillArea" file,
 * adds engagement, inserts the image into the database, then draws and saves a JPEG thumbnail. The
 * thumbnail is a white canvas, the gray image at alpha 125 unless hidden, and one square per
 * filled area, which colorBitmap, when given, replaces through SRC_IN. The String argument is
 * ignored and true comes back whenever no exception escapes.
 */
package pixel.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage

import app.media.ImageUtils
import app.media.JsonHelper
import app.io.FileUtils

import java.io.FileOutputStream

import io.reactivex.rxjava3.functions.Function

class ThumbnailRenderer(
    val pixelImage: PixelImage?,
    val engagement: Int,
    val colorBitmap: Bitmap?
) : Function<String, Boolean> {

    override fun apply(param: String): Boolean {
        val json = JsonHelper.gson.toJson(pixelImage!!.filledAreaList)
        FileUtils.writeText(FileOutputStream(pixelImage.getLocalStorePathByName("fillArea")), json)
        pixelImage.incrementEngagement(engagement)
        val db = PixelDatabase.getInstance(App.instance)
        db?.pixelDao?.insert(pixelImage)

        val bitmaps = ColorBitmapHelper.bitmapList
        val paint = Paint().apply {
            isFilterBitmap = false
            isAntiAlias = false
        }
        val size = pixelImage.backgroundSideLength
        // Textured images use half the side length per cell; side 60 with a texture and a 40x50
        // image give 30-pixel cells and a 1200x1500 output.
        val cell = if (pixelImage.hasTexture()) size / 2 else size
        val output = Bitmap.createBitmap(pixelImage.width * cell, pixelImage.height * cell, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(Color.WHITE)

        // Any failure here, a null decode or out-of-memory included, is only logged and the
        // thumbnail is drawn without the gray layer.
        try {
            if (!pixelImage.isHideThumbnail) {
                val graySource = BitmapFactory.decodeFile(
                    pixelImage.getLocalStorePathByName("gray").absolutePath
                )!!
                val grayScaled = Bitmap.createScaledBitmap(graySource, output.width, output.height, false)
                canvas.drawBitmap(ImageUtils.withAlpha(grayScaled, 125), 0f, 0f, paint)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            System.gc()
        }

        // Squares go into a separate layer so the SRC_IN draw keeps colorBitmap only where a
        // square was painted; restore then composites the layer over the white and gray base.
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)
        for (area in pixelImage.filledAreaList) {
            paint.color = area.color
            // Area x and y are grid cells; cell 30 and area (3, 4) give the rect
            // (90,120)-(120,150).
            val px = area.x * cell
            val py = area.y * cell
            canvas.drawRect(px.toFloat(), py.toFloat(), (px + cell).toFloat(), (py + cell).toFloat(), paint)
        }

        if (colorBitmap != null) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            if (pixelImage.hasTexture()) {
                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(colorBitmap, output.width, output.height, true),
                    0f, 0f, paint
                )
            } else {
                canvas.drawBitmap(colorBitmap, 0f, 0f, paint)
            }
            paint.xfermode = null
        }
        canvas.restore()

        ImageUtils.saveAsJpeg(
            output,
            pixelImage.getLocalStorePathByName("thumbnail.jpg"),
            if (pixelImage.hasTexture()) 80 else 100
        )
        return true
    }
}
