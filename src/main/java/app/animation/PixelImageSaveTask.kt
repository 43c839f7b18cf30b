/*
 * Saves a PixelImage's progress: its filled cells go to a JSON file, its percent and row go to the
 * database, and two renders are written, a scaled JPEG thumbnail on white and a PNG with one pixel
 * per cell. The input string is ignored, and the result is true whenever the work completes; an
 * exception thrown along the way instead reaches the Rx chain's error path, which
 * SaveResultObserver handles.
 */
package app.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.media.ImageUtils
import app.media.JsonHelper
import app.io.FileUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Function
import java.io.FileOutputStream

class PixelImageSaveTask(val image: PixelImage) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        val filledAreaList = image.filledAreaList
        val json = JsonHelper.gson.toJson(filledAreaList)
        FileUtils.writeText(
            FileOutputStream(image.getLocalStorePathByName("fillArea")),
            json
        )
        val instance = App.instance
        val database: PixelDatabase? = PixelDatabase.getInstance(instance)
        val pixelDao = database?.getPixelDao()
        // Nothing is inserted when the database instance is null, but the images are still
        // written. A drawing's progress is the share of its cells painted: once one is, lists show
        // its thumbnail.
        image.percent = filledAreaList.size * 1f / (image.width * image.height)
        pixelDao?.insert(image)
        val palettes = PixelSaveLauncher.palettes
        val paint = Paint().apply {
            isFilterBitmap = false
            isAntiAlias = false
        }

        // Thumbnail: every filled cell is drawn as a square of backgroundSideLength pixels
        val areaSideLength = image.backgroundSideLength
        val createBitmap =
            Bitmap.createBitmap(image.width * areaSideLength, image.height * areaSideLength, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(createBitmap)
        canvas.drawColor(Color.WHITE)
        // Cells are painted into an offscreen layer that the restore() below composites over the
        // white background.
        canvas.saveLayer(
            0.0f,
            0.0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            paint,
            31
        )
        for (fillGridData in image.filledAreaList) {
            paint.color = fillGridData.color
            // With a side of 10, cell (3, 2) covers x from 30 to 40 and y from 20 to 30 in the
            // thumbnail.
            val i = fillGridData.x * areaSideLength
            val i2 = fillGridData.y * areaSideLength
            canvas.drawRect(
                i.toFloat(),
                i2.toFloat(),
                (i + areaSideLength).toFloat(),
                (i2 + areaSideLength).toFloat(),
                paint
            )
        }
        canvas.restore()
        ImageUtils.saveAsJpeg(createBitmap, image.getLocalStorePathByName("thumbnail.jpg"), 100)
        val palettes2 = PixelSaveLauncher.palettes
        val paint2 = Paint().apply {
            isFilterBitmap = false
            isAntiAlias = false
        }
        // Colored image: one pixel per filled cell
        val bitmap2 = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        // No background is drawn here, so unfilled cells keep the new bitmap's initial pixels.
        val canvas2 = Canvas(bitmap2)
        for (fillGridData in image.filledAreaList) {
            paint2.color = fillGridData.color
            val f = fillGridData.x.toFloat()
            val f2 = fillGridData.y.toFloat()
            // Each rectangle is exactly one bitmap pixel, so cell (x, y) maps to pixel (x, y).
            canvas2.drawRect(f, f2, f + 1, f2 + 1, paint2)
        }
        ImageUtils.saveAsPng(bitmap2, image.getLocalStorePathByName("colored"))
        return true
    }


}
