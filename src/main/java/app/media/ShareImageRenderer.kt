/*
 * An RxJava Function that ignores its input string and renders the given view onto a white bitmap,
 * taller than the view by a footer of share_bottom_height. It paints a dark footer holding the
 * logo, the app name and a store icon, then saves the bitmap as a PNG. It writes shareImg.png in
 * the app's share directory each time, deleting any earlier copy first, and returns that File.
 */
package app.media

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import app.dispatch.AppContextHolder
import io.reactivex.rxjava3.functions.Function
import com.bradalix.pixel.R
import java.io.File

class ShareImageRenderer(
    val v: View,
    val activity: Activity
) : Function<String, File> {
    override fun apply(input: String): File {
        val file = File(
            AppContextHolder.getDir(activity, "share"),
            "shareImg.png"
        )
        if (file.parentFile != null) {
            file.parentFile.mkdirs()
        }
        file.delete()

        val padding = v.resources.getDimension(R.dimen.share_bottom_height)
        // Width matches the view and height adds the footer: a 1080x1080 view with a 200 px footer
        // gives 1080x1280.
        val bitmap = Bitmap.createBitmap(
            v.width,
            (v.height + padding).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val myPaint = Paint()
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)

        //画底部
        myPaint.color = Color.parseColor("#39373A")
        canvas.drawRect(
            0.0f,
            (bitmap.height - padding),
            1.0f * bitmap.width,
            bitmap.height * 1.0f,
            myPaint
        )

        //画logo
        val bitmap2 = BitmapFactory.decodeResource(
            v.resources,
            R.drawable.pixelapp_logo
        )
        if (bitmap2 != null) {
            // left centres the logo vertically in the footer and is reused as its left margin:
            // footer 200 and logo height 120 give 40.
            val left = (padding - bitmap2.height) / 2.0f
            val top = (bitmap.height - padding + left)
            canvas.drawBitmap(bitmap2, left, top, myPaint)

            //画应用名
            myPaint.color = Color.WHITE
            myPaint.textSize = v.resources.getDimension(R.dimen.share_slogan_size)
            val text = v.resources.getString(R.string.app_name)
            val rect = Rect()
            myPaint.getTextBounds(text, 0, text.length, rect)
            // The baseline sits one text-bounds height below the logo's top edge.
            val textBaseline = top + rect.height()
            // Starting x at 1.3 logo widths plus the margin leaves a gap of 0.3 logo widths after
            // the logo.
            canvas.drawText(text, bitmap2.width * 1.3f + left, textBaseline, myPaint)

            //画 Google Play 图标
            val gpIcon = BitmapFactory.decodeResource(
                v.resources,
                R.drawable.gp_icon
            )
            if (gpIcon != null) {
                // Placed relative to the logo's size, below the app name
                val iconLeft = (padding - bitmap2.height) / 2.0f
                // The icon's top sits 0.6 text heights below the name's baseline and aligns with
                // the name's left edge.
                val iconTop = rect.height() * 0.6f + textBaseline
                canvas.drawBitmap(
                    gpIcon,
                    bitmap2.width * 1.3f + iconLeft,
                    iconTop,
                    myPaint
                )
            }
        }
        ImageUtils.saveAsPng(bitmap, file)
        return file
    }
}
