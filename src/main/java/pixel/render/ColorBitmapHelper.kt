/*
 * Keeps two process-wide caches in its companion object and fills them from a pixel image's stored
 * files. loadImageData runs first: it reads the "colored" and "region" pixel data, turns region
 * pixels into ids taken from the red channel, rebuilds colorList, per-region counts and
 * filled-area counts, and empties colorBitmaps. buildColorBitmaps then stores one tinted copy of
 * the scaled texture mask per color. saveThumbnail renders through ThumbnailRenderer on an IO
 * thread and reports on the main thread.
 */
package pixel.render

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import androidx.fragment.app.FragmentActivity

import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelTexture

import app.animation.FinishActivityRunnable
import app.animation.SaveResultObserver
import app.media.ImageUtils
import dailyquest.DailyQuestsManager

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.io.FileNotFoundException
import java.util.TreeMap

import kotlin.math.pow

abstract class ColorBitmapHelper {

    companion object {

        val bitmapList = arrayListOf<PixelTexture>()
        /**
         * Tinted mask bitmaps keyed by a color's initColor; buildColorBitmaps refills it and
         * loadImageData empties it.
         */
        val colorBitmaps = hashMapOf<Int, Bitmap>()

        fun buildColorBitmaps(context: Context, pixelImage: PixelImage, texture: PixelTexture) {
            // Cleared first so a failed mask decode leaves no bitmaps from an earlier image.
            colorBitmaps.clear()
            val bitmap = BitmapFactory.decodeResource(context.resources, texture.maskResId)?.let { raw ->
                val targetWidth = (pixelImage.backgroundSideLength * 1.0f / raw.width * raw.width).toInt()
                val targetHeight = (pixelImage.backgroundSideLength * 1.0f / raw.width * raw.height).toInt()
                if (!raw.isRecycled) {
                    try {
                        Bitmap.createScaledBitmap(raw, targetWidth, targetHeight, true)
                    } catch (e: OutOfMemoryError) {
                        // After an OutOfMemoryError the heap is collected and the scale tried once
                        // more; a second failure leaves the method.
                        System.gc()
                        Runtime.getRuntime().runFinalization()
                        System.gc()
                        Bitmap.createScaledBitmap(raw, targetWidth, targetHeight, true)
                    }
                } else null
            }
            if (bitmap == null) return
            pixelImage.colorList.forEach { color ->
                val colorKey = color.initColor
                val initColor = color.initColor
                val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                // Each output channel is the mask's red plus its green times that color component,
                // alpha kept: mask (R 0, G 255) under color (200, 100, 50) gives (200, 100, 50),
                // while mask red 255 clamps to white.
                val colorFilter = ColorMatrixColorFilter(
                    ColorMatrix().apply {
                        set(
                            floatArrayOf(
                                1.0f, Color.red(initColor) / 255.0f, 0.0f, 0.0f, 0.0f,
                                1.0f, Color.green(initColor) / 255.0f, 0.0f, 0.0f, 0.0f,
                                1.0f, Color.blue(initColor) / 255.0f, 0.0f, 0.0f, 0.0f,
                                0.0f, 0.0f, 1.0f, 0.0f, 0.0f
                            )
                        )
                    }
                )
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, Paint().apply {
                    setColorFilter(colorFilter)
                })
                colorBitmaps[colorKey] = output
            }
        }

        fun fitTextureSize(): Int {
            var sideLength = 80
            // Budget is 35% of the memory class in bytes; a 128 MB class gives 46976204, so the
            // loop steps 80, 75, 70 to 65, where 3250 squared times 4 is 42250000.
            val budget = ((App.instance!!.getSystemService("activity") as ActivityManager).memoryClass * 1048576 * 0.35).toInt()
            // Shrinks the side length until a 50x scaled ARGB bitmap fits into 35% of the memory class.
            while ((sideLength * 50.0).pow(2.0) * 4 > budget) {
                sideLength -= 5
            }
            return sideLength
        }

        @Throws(FileNotFoundException::class)
        fun loadImageData(pixelImage: PixelImage?) {
            if (pixelImage == null) return
            ImageUtils.loadPixelData(pixelImage, "colored").apply {
                val coloredData = this.component1()
                val imageWidth = this.component2()
                val imageHeight = this.component3()
                val regionData = ImageUtils.loadPixelData(pixelImage, "region").component1()
                pixelImage.width = imageWidth
                pixelImage.height = imageHeight
                if (pixelImage.isColorDraw) {
                    val graySrc = pixelImage.getLocalStorePathByName("gray")
                    if (graySrc.exists() && with(BitmapFactory.Options()) {
                            inJustDecodeBounds = true
                            BitmapFactory.decodeFile(graySrc.absolutePath, this)
                            outWidth == pixelImage!!.width || outHeight == pixelImage.height
                        }) {
                        ImageUtils.saveAsPng(
                            ImageUtils.toGrayscale(ImageUtils.loadImageBitmap(pixelImage!!)),
                            pixelImage.getLocalStorePathByName("gray")
                        )
                    }
                }
                val totalCountMap = hashMapOf<Int, Int>()
                val colorByRegion = TreeMap<Int, Int>()
                // Loops over coloredData's length, so regionData must be at least as long; each
                // region pixel is replaced in place by its red channel, the region id.
                for (index in coloredData.indices) {
                    val red = Color.red(regionData[index])
                    regionData[index] = red
                    // Each pixel overwrites its region's entry, so the last colored pixel seen
                    // sets that region's color.
                    colorByRegion[regionData[index]] = coloredData[index]
                    // Region 0 is not counted; five pixels with red 3 give totalCountMap[3] = 5.
                    if (red > 0) {
                        totalCountMap[regionData[index]] = (totalCountMap[regionData[index]] ?: 0) + 1
                    }
                }
                pixelImage.colorList = arrayListOf<PixelColor>().apply {
                    // TreeMap keys come out ascending, so colorList is ordered by region id and id
                    // 0 gets no entry.
                    colorByRegion.keys.forEach { key ->
                        if (key != 0) {
                            val mappedColor = colorByRegion[key]
                            if (mappedColor != null) {
                                val regionKey = key
                                val colorValue = mappedColor
                                this.add(PixelColor(regionKey, colorValue))
                            }
                        }
                    }
                }
                pixelImage.imageData = regionData
                pixelImage.totalCountMap = totalCountMap
                pixelImage.loadFilledAreaList()
                for (area in pixelImage.filledAreaList) {
                    // For mirror images only areas whose isRightColor is true add to the counts;
                    // otherwise every filled area does.
                    if (pixelImage.isMirror && !area.isRightColor()) continue else pixelImage.incrementCountByFillArea(area)
                }
                // Tinted bitmaps belonged to the old colorList, so buildColorBitmaps must run
                // again before use.
                colorBitmaps.clear()
            }
        }

        fun saveThumbnail(
            activity: FragmentActivity,
            pixelImage: PixelImage,
            colorBitmap: Bitmap?,
            backRunnable: FinishActivityRunnable?,
            afterSave: Runnable?,
            previousCount: Int,
            engagement: Int
        ) {
            val questFile = DailyQuestsManager.questFile
            // Adds the count gained since previousCount, e.g. currentCount 120 from 100 adds 20.
            DailyQuestsManager.addSpendProgress(pixelImage.currentCount - previousCount)
            ImageUtils.showLoadingDialog(activity, true)
            // One dummy item drives the chain: rendering and saving run on an IO thread, and
            // SaveResultObserver gets the Boolean on the main thread.
            Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(ThumbnailRenderer(pixelImage, engagement, colorBitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveResultObserver(1, pixelImage, afterSave, backRunnable))
        }
    }
}
