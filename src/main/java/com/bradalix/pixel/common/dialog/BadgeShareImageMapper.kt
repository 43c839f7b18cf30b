/*
 * Renders the badge dialog's container onto a screen-wide bitmap, paints over part of it with the
 * background colour, adds a dark footer with the app logo, name and store badge, and saves the
 * result as a PNG. It is used as an RxJava map function: the incoming string is not read, and
 * every call overwrites the same file.
 */
package com.bradalix.pixel.common.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import com.bradalix.pixel.R
import app.dispatch.AppContextHolder
import app.media.AppUtils
import app.media.ImageUtils
import io.reactivex.rxjava3.functions.Function
import java.io.File

class BadgeShareImageMapper(
    val dialog: BadgesDetailsDialog, val container: ViewGroup,
    val topMargin: Int, val gap: Int
) : Function<String, File> {

    override fun apply(t: String): File {
        val context = dialog.context;
        val view = container;
        // 根据View的真实高度创建合适尺寸的Bitmap
        val bitmap = Bitmap.createBitmap(
            AppUtils.getScreenWidth(context),
            view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val bgColor = Color.parseColor("#EEEBFF")
        canvas.drawColor(bgColor) // 绘制背景色
        var topOffset = context.resources.getDimension(R.dimen.d_20)
        if (AppUtils.isTablet(context)) {
            topOffset /= 4.5f // 平板边距缩小
        }
        // The canvas is shifted only for this draw and then shifted back, so the later rectangles
        // use plain bitmap coordinates.
        canvas.translate(0f, topOffset) // canvas下移
        view.draw(canvas) // 绘制部分控件和视图背景色
        canvas.translate(0f, -topOffset) // canvas上移
        // 绘制container背景色
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(bgColor)
        // Repaints everything below the top part of the container. For example, offset 20,
        // topMargin 100 and gap 10 repaint from y=130 down to the bottom.
        canvas.drawRect(
            0f,
            topOffset + topMargin + gap * 1f,
            1f * bitmap.width, 1f * bitmap.height, paint
        )

        // 绘制底部商标和文案
        paint.setColor(Color.parseColor("#39373A"))
        var bottomHeight = context.resources.getDimension(R.dimen.d_58)
        if (AppUtils.isTablet(context)) {
            bottomHeight *= 0.8f // 平板比例缩小
        }
        val top = bitmap.height - bottomHeight
        canvas.drawRect(0f, top, 1f * bitmap.width, 1f * bitmap.height, paint)
        val iconBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.app_logo)
        if (iconBitmap != null) {
            //Top为绘制的图片距离bitmap左端距离，即填充的距离
            var bitmapTop: Float = (bottomHeight - iconBitmap.height) / 2
            // Both names hold positions: the icon goes to x=bitmapTop and y=bitmapLeft, centred in
            // the footer. With a footer of 100 and an icon of 60, that gives x=20 and y=top+20.
            var bitmapLeft: Float = top + bitmapTop
            canvas.drawBitmap(iconBitmap, bitmapTop, bitmapLeft, paint)
            paint.setColor(Color.WHITE)
            paint.setTextSize(context.resources.getDimension(R.dimen.d_16))
            val device_brand = context.getString(R.string.app_name)
            var rect = Rect()
            paint.getTextBounds(device_brand, 0, device_brand.length, rect)
            // Putting the baseline at the icon's top plus the text height keeps the top of the
            // text near the top of the icon. With an icon width of 60, the text starts at
            // x=20+78=98.
            canvas.drawText(
                device_brand,
                bitmapTop + iconBitmap.width * 1.3f,
                bitmapLeft + rect.height(),
                paint
            )
            val playBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.google_play)
            if (playBitmap != null) {
                bitmapTop = (bottomHeight - iconBitmap.height) / 2
                canvas.drawBitmap(
                    playBitmap,
                    bitmapTop + iconBitmap.width * 1.3f,
                    bitmapLeft + rect.height() + rect.height() * 0.6f,
                    paint
                )
            }
        }

        // 保存Bitmap到share目录下的badges.png
        val shareDir = AppContextHolder.getDir(context, "share")
        val file = File(shareDir, "badges.png")
        // The old file is removed first, so the fixed name never keeps a stale image.
        file.delete()
        ImageUtils.saveAsPng(bitmap, file)
        return file
    }

}
