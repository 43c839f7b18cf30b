/*
 * Builds one ripple over a group of fill cells. It paints the cells into an offscreen bitmap
 * cropped to their bounds and, for colour-draw images, masks it with the view's current image. The
 * bitmap is wrapped in a repeating shader, and progress is animated from 0 to the region's
 * diagonal. RectUpdateListener moves progress and, at the end, removes the ripple from
 * host.ripples and runs the callback. A failure during setup does both at once.
 */
package app.pixel.fill

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import com.bradalix.pixel.common.model.pixel.FillArea
import kotlin.math.sqrt

class FillRipple(
    val host: FillRippleHost,
    val fillAreas: ArrayList<FillArea>,
    centerPoint: PointF,
    callback: androidx.room.ActionRunnable
) : RectAnimatorBase() {
    val paint = Paint()
    var progress = 0f
    var bitmap: Bitmap? = null
    lateinit var shader: BitmapShader
    val bounds = Rect()
    var startX = 0f
    var startY = 0f

    init {
        // Отключаем сглаживание и фильтрацию
        paint.isAntiAlias = false
        paint.isFilterBitmap = false

        try {
            for (fillArea in fillAreas) {
                val x = fillArea.x * host.cellSize
                val y = fillArea.y * host.cellSize
                // Rect.union on an empty rect takes the first cell as is. With cellSize 10, cells
                // (3,4) and (5,4) give pixel bounds 30,40 to 60,50.
                bounds.union(x, y, x + host.cellSize, y + host.cellSize)
            }

            bitmap = Bitmap.createBitmap(
                bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888
            )

            val tempCanvas = Canvas(bitmap!!)
            for (fillArea in fillAreas) {
                // Converts to bitmap coordinates. bounds.left is a multiple of cellSize, so cell
                // (5,4) above lands at 20,0.
                val x = (fillArea.x - bounds.left / host.cellSize) * host.cellSize
                val y = (fillArea.y - bounds.top / host.cellSize) * host.cellSize
                paint.color = fillArea.color
                tempCanvas.drawRect(
                    x.toFloat(),
                    y.toFloat(),
                    (x + host.cellSize).toFloat(),
                    (y + host.cellSize).toFloat(),
                    paint
                )
            }

            // Применяем маску изображения
            if (host.pixelImage.isColorDraw) {
                // SRC_IN keeps the view's pixels only where cells were painted, so the ripple
                // shows the image inside the filled cells.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                val originalBitmap = host.view.currentBitmap!!
                val subset = Bitmap.createBitmap(originalBitmap,
                    bounds.left, bounds.top,
                    bounds.width(), bounds.height())
                tempCanvas.drawBitmap(subset, 0f, 0f, paint)
                paint.xfermode = null
            }

            shader = BitmapShader(bitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            startX = centerPoint.x - bounds.left.toFloat()
            startY = centerPoint.y - bounds.top.toFloat()

            // Дистанция анимации — диагональ области
            val diagonal = sqrt((bounds.width() * bounds.width() + bounds.height() * bounds.height()).toDouble()).toFloat()
            setFloatValues(0f, diagonal)

            // Длительность анимации от 500 до 900 мс
            duration = (diagonal * 3).toLong().let {
                // Three ms per pixel of diagonal, clamped to 500..900. A 30x10 region (diagonal
                // about 31.6) gets 500 ms, and a 300x400 one (diagonal 500) gets 900 ms.
                if (it < 500) 500L else it
            }.let {
                if (it > 900) 900L else it
            }

            addUpdateListener(RectUpdateListener(this, host, diagonal, callback))
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty list gives zero-size bounds, which makes createBitmap throw. The ripple is
            // then dropped and the callback runs, just as at a normal end.
            host.ripples.remove(this)
            callback.run()
        }
    }
}
