/*
 * Ignores its String input and turns colorIndices, one entry per pixel in row order, into a
 * size-by-size bitmap by replacing each palette value with its position among the adapter's
 * initial colors. The bitmap is saved as the image id plus .png in the regionTemp directory, and
 * that File is returned even when opening the file for writing fails.
 */
package app.region.callback

import android.graphics.Bitmap
import android.graphics.Color
import app.dispatch.AppContextHolder
import app.dispatch.concat
import app.dispatch.concatInt
import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.rxjava3.functions.Function

/** Writes the image's regions as a PNG whose red channel holds each pixel's region number. */
class RegionBitmapWriter(
    val fragment: RegionDetailsFragment,
    val size: Int,
    val colorIndices: IntArray
) : Function<String, File> {
    override fun apply(value: String): File {
        // 计算图片
        val adapter = fragment.adapter!!
        val initIndexList = adapter.items.map { it.initColor }
        val regionIndexSortList = IntArray(colorIndices.size) { 0 }
        this.colorIndices.indices.forEach { i: Int ->
            val indexInCurrentPalette = colorIndices[i]
            // -1 和 0 写成透明
            if (indexInCurrentPalette == -1 || indexInCurrentPalette == 0) {
                regionIndexSortList[i] = Color.TRANSPARENT
            } else {
                // 取初始的下标，+1正式使用
                val index = initIndexList.indexOf(indexInCurrentPalette)
                // An unknown value is only logged and its pixel keeps 0, so it is transparent too.
                if (index < 0) {
                    println(concatInt("_____________ 意外下标：", index))
                } else {
                    // Position plus one becomes the red channel, so a value found at position 2 is
                    // written as red 3 with alpha 255.
                    regionIndexSortList[i] = Color.argb(255, index + 1, 0, 0)
                }
            }
        }
        // colorIndices needs at least size*size entries for createBitmap.
        val bmp = Bitmap.createBitmap(regionIndexSortList, size, size, Bitmap.Config.ARGB_8888)
        val regionFile = File(AppContextHolder.getDir(fragment.requireActivity(), "regionTemp"), concat(fragment.pixelImage!!.id, ".png"))
        var fos: FileOutputStream? = null
        try {
            regionFile.parentFile?.mkdirs()
            fos = FileOutputStream(regionFile)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
        return regionFile
    }
}
