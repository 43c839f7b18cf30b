/*
 * Shared helpers for views, bitmaps and stored pixel images: they animate views, build drawables,
 * make grayscale or faded bitmap copies, read stored image files into bitmaps or pixel arrays,
 * write bitmaps to JPEG or PNG files, and show a reward toast and a loading dialog. Stored files
 * are read whole and passed through ByteCodec.decode unless the image is marked imported, then
 * decoded by BitmapFactory. The loading dialog lives in a shared field; a new one is created only
 * while that field is null, and cancelling it records the time in lastDialogTime.
 */
package app.media

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.LoadingDialog
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.quests.ToolAndCount
import app.io.FileUtils
import codec.ByteCodec
import image.PixelData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Set by showLoadingDialog; while it holds a dialog, later calls create none.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Wall-clock milliseconds of the last cancel of the loading dialog; stays 0 until one is
     * cancelled.
     */
    var lastDialogTime: Long = 0

    fun playBounceAnimation(view: View?) {
        if (view == null) return
        val set = AnimatorSet()
        set.playSequentially(
            ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.1f),
            ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 0.95f),
            ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f)
        )
        // Each playSequentially call adds its own chain to the set, so the scaleX and scaleY
        // chains both start at once and run in step.
        set.playSequentially(
            ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.1f),
            ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 0.95f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f)
        )
        // An AnimatorSet's duration applies to every child animation, so each step lasts 167 ms
        // and the three-step bounce about 501 ms.
        set.duration = 167
        set.start()
    }

    @JvmStatic
    fun toGrayscale(bmSrc: Bitmap): Bitmap {
        // RGB_565 has no alpha channel, so the canvas is first filled with opaque white (-0x1 is
        // 0xFFFFFFFF); transparent source pixels then come out white, not black.
        val bmOut = Bitmap.createBitmap(bmSrc.width, bmSrc.height, Bitmap.Config.RGB_565)
        val c = Canvas(bmOut)
        c.drawColor(-0x1)
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 maps each pixel to its gray luminance.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmSrc, 0f, 0f, paint)
        return bmOut
    }

    fun createGradientDrawable(color: String): GradientDrawable {
        val c = Color.parseColor(color)
        // Stops run from the full color to alpha 190 to fully transparent; with BOTTOM_TOP the
        // bottom edge is opaque, e.g. "#FF0000" fades from solid red upward to nothing.
        val colors = intArrayOf(
            c,
            Color.argb(190, Color.red(c), Color.green(c), Color.blue(c)),
            Color.argb(0, Color.red(c), Color.green(c), Color.blue(c))
        )
        return GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
    }

    fun createRoundRectDrawable(color: String, alpha: Int): ShapeDrawable {
        val c = App.getInstance()!!
        val topLeftRadius = c.resources.getDimension(R.dimen.dp10)
        val bgColor = Color.parseColor(color)
        // The alpha argument (0 to 255) replaces any alpha given in the color string.
        val realColor = Color.argb(alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        // Four x/y radius pairs, so every corner gets the same dp10 radius.
        val outerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius,
            topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius
        )
        val inRects = RectF(0f, 0f, 0f, 0f)
        val rr: RoundRectShape =
            RoundRectShape(outerRadii, inRects, floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        val drawable = ShapeDrawable(rr)
        drawable.paint.color = realColor
        drawable.paint.style = Paint.Style.FILL
        return drawable
    }

    fun loadImageBitmap(pixelImage: PixelImage): Bitmap {
        // Data is read from the image's file named "extra"; the !! below throws if reading or
        // decoding yields null.
        var data: ByteArray? = FileUtils.readBytes(FileInputStream(pixelImage.getLocalStorePathByName("extra")))
        if (!pixelImage.isImport) {
            data = ByteCodec.decode(data)
        }
        return BitmapFactory.decodeByteArray(data, 0, data!!.size)
    }

    fun loadPixelData(pixelImage: PixelImage, name: String): PixelData {
        var data: ByteArray? = FileUtils.readBytes(FileInputStream(pixelImage.getLocalStorePathByName(name)))
        if (!pixelImage.isImport) {
            data = ByteCodec.decode(data)
        }
        val srcBitmap = BitmapFactory.decodeByteArray(data, 0, data!!.size)
        val w = srcBitmap.width
        val h = srcBitmap.height
        // Row-major with stride w: for a 4×3 bitmap the array holds 12 ints and pixel (x, y) sits
        // at index y*4+x.
        val pixels = IntArray(w * h)
        srcBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        return PixelData(pixels, srcBitmap.width, srcBitmap.height)
    }

    /**
     * Quality is the JPEG setting from 0 to 100; a null bitmap returns without touching the file,
     * and write errors are only logged.
     */
    fun saveAsJpeg(srcBitmap: Bitmap?, f: File?, quality: Int) {
        if (srcBitmap == null) {
            return
        }
        var out: FileOutputStream? = null
        try {
            // A null file makes this constructor throw a NullPointerException, which the catch
            // below only logs.
            out = FileOutputStream(f)
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun saveAsPng(srcBitmap: Bitmap?, f: File?) {
        if (srcBitmap == null) {
            return
        }
        var out: FileOutputStream? = null
        try {
            // Unlike saveAsJpeg, missing parent directories are created first.
            if (f != null) {
                f.parentFile?.mkdirs()
            }
            out = FileOutputStream(f)
            // PNG is lossless, so the quality value 100 has no effect.
            srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun withAlpha(src: Bitmap, alpha: Int): Bitmap? {
        try {
            // The source is drawn with the given alpha over opaque white, so 255 copies it and 0
            // gives a plain white bitmap; null is returned only if creating or drawing throws.
            val ret = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_4444)
            val c = Canvas(ret)
            c.drawColor(-0x1)
            val paint = Paint()
            paint.alpha = alpha
            c.drawBitmap(src, 0f, 0f, paint)
            return ret
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun showRewardToast(rewardList: List<ToolAndCount>) {
        val toastLayout =
            LayoutInflater.from(App.getInstance()).inflate(R.layout.dialog_reward_toast, null, false) as ViewGroup
        val tool1TV: TextView = toastLayout.findViewById(R.id.tool1TV)
        val tool2TV: TextView = toastLayout.findViewById(R.id.tool2TV)
        val tool3TV: TextView = toastLayout.findViewById(R.id.tool3TV)
        val tvList = arrayOf(tool1TV, tool2TV, tool3TV)
        // At most three rewards are shown; further ones are ignored, and views without a reward
        // keep the visibility set in the layout.
        for (i in 0..2) {
            if (i < rewardList.size) {
                tvList[i].visibility = View.VISIBLE
                rewardList[i].fillReward(tvList[i])
            }
        }

        val toast = SafeToast(App.getInstance()!!)
        val d = GradientDrawable()
        // 100 dp in pixels, truncated to a whole number, e.g. density 2.75 gives 275.
        d.cornerRadius =
            (100 * (App.getInstance()!!.resources.displayMetrics.density)).toInt().toFloat()
        // The literal exceeds the Int range, so it is written as a Long and converted; it gives
        // black at alpha 0x99.
        d.setColor(0x99000000.toInt())
        toastLayout.background = d
        toast.view = toastLayout
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showLoadingDialog(activity: Activity?, payLoad: Boolean) {
        try {
            // A dialog is only built for a live activity and only if none is held yet.
            if (loadingDialog == null && activity != null && !activity.isDestroyed) {
                loadingDialog = LoadingDialog(activity, payLoad)
                loadingDialog?.setOnCancelListener { lastDialogTime = System.currentTimeMillis() }
                loadingDialog?.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
