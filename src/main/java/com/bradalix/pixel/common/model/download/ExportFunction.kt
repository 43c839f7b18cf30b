package com.bradalix.pixel.common.model.download

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.io.FileUtils
import io.reactivex.rxjava3.functions.Function
import app.media.ImageUtils
import app.dispatch.AppContextHolder
import io.reactivex.rxjava3.schedulers.Timed
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers

class ExportFunction(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any
) : Function<Any, Any> {

    /**
     * If firstArg or secondArg has the wrong type for the chosen kind, the ClassCastException is
     * raised here, not at construction.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val bSuccess: Boolean
                val context: Context = App.instance!!

                // Copies a bundled asset to the target file
                val fileName = (firstArg as String).replace("file:///android_asset/", "")
                val targetPath = secondArg as File

                bSuccess = try {
                    val input = context.assets.open(fileName)
                    // If opening the output fails, the asset stream that is already open is closed
                    // and the error is rethrown to the outer catch, which turns it into false.
                    val output = try {
                        FileOutputStream(targetPath)
                    } catch (e: Exception) {
                        input.close()
                        throw e
                    }
                    FileUtils.copy(
                        input,
                        output
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                bSuccess
            }

            1 -> {
                val activity = firstArg as Activity
                val shareDir = AppContextHolder.getDir(activity, "share")
                // Any earlier share image is deleted, so each call writes a fresh file at the same
                // path.
                val shareFile = File(shareDir, "shareImg.png").also { file ->
                    val parentFile = file.parentFile
                    if(parentFile != null) {
                        parentFile.mkdirs()
                    }
                    file.delete()
                }

                val options = BitmapFactory.Options()
                // Canvas can only draw on a mutable bitmap, so the thumbnail is decoded as mutable
                // and drawn on in place.
                options.inMutable = true
                val bitmap = BitmapFactory.decodeFile(
                    (secondArg as PixelImage).getLocalStorePathByName("thumbnail.jpg").absolutePath,
                    options)

                val canvas = Canvas(bitmap)

                val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.share)
                var scaleLogo: Bitmap? = null
                // Shrink the watermark so it is no wider than the image width / 4.2
                if(logo.width > bitmap.width / 4.2f) {
                    val scaledwidth = (bitmap.width / 4.2f).toInt()
                    val logoWidth = logo.width
                    val logoHeight = logo.height
                    // Example: an 840 px wide image gives a 200 px limit, so a 400x100 logo gets
                    // scale 0.5 and becomes 200x50, keeping its aspect ratio.
                    val scale = scaledwidth * 1.0f / logoWidth
                    val newWidth = (scale * logoWidth).toInt()
                    val newHeight = (scale * logoHeight).toInt()
                    scaleLogo = if(logo.isRecycled) null
                    else try {
                        Bitmap.createScaledBitmap(logo, newWidth, newHeight, true)
                    } catch(ex: OutOfMemoryError) {
                        System.gc()
                        Runtime.getRuntime().runFinalization()
                        System.gc()
                        Bitmap.createScaledBitmap(logo, newWidth, newHeight, true)
                    }
                } else {
                    scaleLogo = logo
                }

                val rightMargin = activity.resources.getDimension(R.dimen.share_logo_right_margin)
                val paint = Paint()
                // The same margin is taken from both the right and bottom edges, which places the
                // logo in the lower-right corner.
                canvas.drawBitmap(scaleLogo!!,
                    bitmap.width - rightMargin - scaleLogo.width, bitmap.height - rightMargin - scaleLogo.height,
                    paint)

                ImageUtils.saveAsPng(bitmap, shareFile)

                shareFile
            }

            else -> {
                // Pairs the value with the current time in the given unit
                val unit = firstArg as TimeUnit
                // Any kind other than 0 or 1 lands here, so firstArg must then be a TimeUnit; the
                // timestamp comes from the computation scheduler's clock.
                Timed(o, Schedulers.computation().now(unit), unit)
            }
        }
    }
}
