/*
 * Collects screen, keyboard, URL, parsing and watermark helpers for the app's activities and
 * views. Screen size comes from WindowManager display metrics, but width and height are read
 * through different calls, so the two can describe different areas. Watermarking has two paths:
 * addWatermark draws a resource mark onto a bitmap synchronously, while saveWatermarkedImage shows
 * ImageUtils' loading dialog, runs an ExportFunction on the io scheduler and lets
 * FileDownloadObserver dismiss the dialog on the main thread. Mutable shared state is limited to
 * defaultVersion and packageInfo, the latter filled once by initPackageInfo.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import discoverlist.ImagePurchaser
import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.download.ExportFunction
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleRunnable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object AppUtils {
    var defaultVersion = -1000
    /**
     * Returns 0 for a null context; otherwise the width comes from getMetrics, the app area, while
     * getScreenHeight uses getRealMetrics, the full display.
     */
    fun getScreenWidth(context: Context?):Int {
        return if (context != null) {
            val displayMetrics = getDisplayMetrics2(context)
            displayMetrics.widthPixels
        } else 0
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService("window") as WindowManager
        val display: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * With no default display the metrics come back unfilled, with every field zero.
     */
    fun getDisplayMetrics2(context: Context):DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService("window") as WindowManager
        if (windowManager.defaultDisplay != null) {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

     /**
      * True when width exceeds half the height: a 1080x2340 portrait screen gives 1080 > 1170,
      * false, while a 1920x1200 landscape one gives 1920 > 600, true.
      */
     fun isTablet(context: Context): Boolean {
        return getScreenWidth(context) > getScreenHeight(context) / 2
    }

    fun isLargeScreen(context: Context): Boolean {
        // Masks the screen-size bits (SCREENLAYOUT_SIZE_MASK is 15) and accepts large (3) or
        // xlarge (4); the infix and binds tighter than >=.
        return context.resources.configuration.screenLayout and 15 >= 3
    }

    val helper = AppHelper()


    /**
     * Any exception from the service lookup or the hide call is printed and swallowed.
     */
    fun hideKeyboard(editText: EditText) {
        try {
            val inputMethodManager = editText.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 2)
        } catch (baseException: Exception) {
            baseException.printStackTrace()
        }
    }

    /**
     * Truncates toward zero rather than rounding: 10 dp at density 2.75 is 27.5, giving 27.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val px = (dp * (displayMetrics.density)).toInt()

        return px
    }

    /**
     * With the watermark already removed, the callback runs at once on the caller's thread with
     * the stored thumbnail path; otherwise it runs later on the main thread with the File that
     * FileDownloadObserver receives.
     */
    fun saveWatermarkedImage(activity: Activity, pixelImage: PixelImage, callback: SimpleRunnable) {
        if (pixelImage.isRemovedWatermark()) {
            callback.run(pixelImage.getLocalStorePathByName("thumbnail.jpg"))
        } else {
            // This is the dialog that FileDownloadObserver later dismisses and clears on both
            // success and error.
            ImageUtils.showLoadingDialog(activity, false)
            // The single seed item only triggers ExportFunction on an io thread; its result is
            // delivered on the main thread.
            Observable.just("").subscribeOn(Schedulers.io()).map(ExportFunction(1, activity, pixelImage)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FileDownloadObserver(callback, 0))
        }
    }

    /**
     * Returns the source itself when the watermark is removed and a new ARGB_8888 bitmap
     * otherwise, so what the caller gets back depends on that flag.
     */
    fun addWatermark(context: Context, pixelImage: PixelImage, source: Bitmap): Bitmap {
        if (pixelImage.isRemovedWatermark()) {
            return source
        } else {
            val paint = Paint()
            val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // -1 is opaque white as an ARGB int, so transparent pixels in the source come out
            // white.
            canvas.drawColor(-1)
            canvas.drawBitmap(source, 0.0f, 0.0f, paint)
            var bitmap2 = BitmapFactory.decodeResource(context.resources, 2131231845)
            // 水印宽度不超过图片宽度的 1/4.2，超出则等比缩小
            if (bitmap2!!.width.toFloat() > bitmap.width / 4.2f) {
                // For a 1080-wide image the cap is about 257 px, so a 400x100 mark is scaled to
                // roughly 257x64, keeping its aspect ratio.
                val maxWaterMarkWidth = (bitmap.width / 4.2f).toInt()
                val width = bitmap2.width
                val height = bitmap2.height
                var fixWidth = (maxWaterMarkWidth * 1.0f / width * width).toInt()
                var fixHeight = (maxWaterMarkWidth * 1.0f / width * height).toInt()
                if (bitmap2.isRecycled) {
                    (null as Bitmap?)!!
                } else {
                    try {
                        bitmap2 = Bitmap.createScaledBitmap(bitmap2, fixWidth, fixHeight, true)
                    } catch (outOfMemoryError: OutOfMemoryError) {
                        // On OutOfMemoryError it requests garbage collection and retries once; a
                        // second failure propagates to the caller.
                        System.gc()
                        Runtime.getRuntime().runFinalization()
                        System.gc()
                        bitmap2 = Bitmap.createScaledBitmap(bitmap2, fixWidth, fixHeight, true)
                    }
                }
            }

            val size = context.resources.getDimension(2131165991)
            // Places the mark in the bottom-right corner, inset from both edges by the dimension
            // resource size.
            canvas.drawBitmap(
                bitmap2,
                bitmap.width - size - bitmap2.width.toFloat(),
                bitmap.height - size - bitmap2.height.toFloat(),
                paint
            )
            return bitmap
        }
    }



    /**
     * Expects a first line of the form 0-N and returns N+1, so "0-41" gives 42; a missing or
     * unreadable file, an empty file or any other format gives -1. Nothing is written back to the
     * file.
     */
    fun readAndIncrementCounter(filePath: String): Int {
        var result = -1
        var inputStream: InputStream? = null
        try {
            inputStream = FileInputStream(filePath)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val firstLine = bufferedReader.readLine()
            bufferedReader.close()

            // matches needs the whole line to fit, so trailing text rejects it; a digit run beyond
            // Int range throws NumberFormatException, which the IOException handler does not
            // catch.
            if (firstLine != null && firstLine.matches(Regex("0-[\\d]+$"))) {
                result = firstLine.substring(2).toInt() + 1
            }
        } catch (ignored: IOException) {
        } finally {
            try {
                inputStream?.close()
            } catch (ignored: IOException) {
            }
        }
        return result
    }

    /**
     * Scans from offset up to the first newline and parses the first run of ASCII digits, so "id
     * 17x\n" from offset 0 gives 17. No digit before the newline or the end, or an offset at or
     * past the size, gives -1; an over-long run throws NumberFormatException.
     */
    fun parseLeadingNumber(bytes: ByteArray, offset: Int): Int {
        for (i in offset until bytes.size) {
            val byteBuffer = bytes[i]
            if (byteBuffer == '\n'.code.toByte()){
                break
            }
            if (Character.isDigit(byteBuffer.toInt())) {
                var j = i + 1
                while (j < bytes.size && Character.isDigit(bytes[j].toInt())) {
                    j++
                }
                return String(bytes, i, j - i, StandardCharsets.ISO_8859_1).toInt()
            }
        }
        return -1
    }


    /**
     * Unwraps at most one ContextWrapper layer, so an Activity wrapped more deeply gives null, and
     * a view context that is neither an Activity nor a ContextWrapper throws ClassCastException.
     */
    fun findActivity(view: View): Activity? {
        val context = view.context
        return if (context is Activity) {
            context
        } else {
            val context = (view.context as ContextWrapper).baseContext
            if (context is Activity) {
                context
            } else null
        }
    }

    /**
     * Stays null until initPackageInfo succeeds.
     */
    var packageInfo: PackageInfo? = null

    /**
     * Any failure to start the VIEW intent, such as no app handling the URI, is logged and
     * answered with a toast built from App.instance instead.
     */
    fun openUrl(activity: Activity, url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW", uri)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val context1 = App.instance!!
            ImagePurchaser.makeToast(context1, 1, "https://social.example/brand-page").show()
        }
    }

    /**
     * Looks the info up only while packageInfo is null, so a failed attempt is retried on the next
     * call and a successful one is never refreshed.
     */
    fun initPackageInfo() {
        if (packageInfo != null) {
            return
        }
        try {
            packageInfo = App.instance!!.getPackageManager()
                .getPackageInfo(App.instance!!.getPackageName(), 0)
        } catch (ignored: Exception) {
            packageInfo = null
        }
    }


}
