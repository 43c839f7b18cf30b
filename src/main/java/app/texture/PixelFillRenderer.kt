/*
 * Paints the filled cells of a numbered pixel image into the view's bitmap and reports fill
 * progress through EventBus. fillArea records a new area on the PixelImage. redraw then paints
 * every area from drawnCount onward as a flat cell. After that it draws the color bitmap, or
 * per-color texture bitmaps, with SRC_IN, which keeps their pixels only where the target already
 * has alpha. drawAreas paints a list of areas onto a supplied canvas at the current zoom. Cells of
 * the chosen number go in fillColor, and cells already filled are skipped.
 */
package app.texture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.media.ImageUtils
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.event.NumberFillFinishedEvent
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelTexture
import org.greenrobot.eventbus.EventBus
import pixel.render.ColorBitmapHelper

/**
 * 像素画填充核心渲染器
 */
class PixelFillRenderer(
    val view: NormalImageView,
    val pixelImage: PixelImage,
    var scale: Float
) {

    /**
     * Each cell is cellSize pixels wide in the target bitmap. With cellSize 10, cell (3, 2) covers
     * x 30..40 and y 20..30.
     */
    val cellSize = pixelImage.backgroundSideLength
    val paint = Paint()
    var canvas: Canvas? = null
    val targetBitmap: Bitmap?
    var grayBitmap: Bitmap?
    var colorBitmap: Bitmap? = null
    val baseAreas = ArrayList<FillArea>()
    val pendingAreas = ArrayList<FillArea>()

    /**
     * Index in filledAreaList where the next redraw starts. redraw leaves it at size - 1, so the
     * last area is repainted on every call.
     */
    var drawnCount = 0
    val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    var pendingRedraw = false

    var dirty: Boolean = false
    var offsetScale = 0f
    var inset = 0f
    var fillColor = 0

    init {
        // 初始化灰色底图
        paint.isFilterBitmap = false
        grayBitmap = BitmapFactory.decodeFile(pixelImage.getLocalStorePathByName("gray").absolutePath)
        // The gray image gets alpha 125 out of 255. If withAlpha returns null, the opaque decode
        // is kept.
        grayBitmap = ImageUtils.withAlpha(grayBitmap!!, 125) ?: grayBitmap
        targetBitmap = view.bitmap

        // 初始化彩色/纹理
        if (pixelImage.isColorDraw) {
            colorBitmap = ImageUtils.loadImageBitmap(pixelImage)
        } else if (pixelImage.hasTexture()) {
            // redraw runs right after building, and its texture pass is skipped while colorBitmaps
            // is empty.
            ColorBitmapHelper.buildColorBitmaps(view.context, pixelImage, PixelTexture(pixelImage.textureId))
            redraw()
        }
        // baseAreas starts with number 1's cells. loadNumberAreas also calls redraw, so a textured
        // image is redrawn twice during construction.
        loadNumberAreas(1)
    }

    /**
     * Cell (2, 3) with side 20 has bitmap centre (50, 70). At currentScale 2 with offset (10, 5)
     * it maps to (110, 145); without an offset the bitmap coordinate is returned.
     */
    fun getAreaCenter(area: FillArea): PointF {
        val center = PointF(
            area.x * 1f * pixelImage.backgroundSideLength + pixelImage.backgroundSideLength / 2,
            area.y * 1f * pixelImage.backgroundSideLength + pixelImage.backgroundSideLength / 2
        )
        view.offset?.apply {
            center.set((center.x * view.currentScale + this.x), (center.y * view.currentScale + this.y))
        }
        return center
    }

    fun redraw() {
        if (canvas == null) {
            canvas = Canvas(targetBitmap!!)
        }
        for (i in drawnCount until pixelImage.filledAreaList.size) {
            val area = pixelImage.filledAreaList[i]
            val left = area.x * cellSize
            val top = area.y * cellSize
            paint.color = area.color
            canvas!!.drawRect(
                left.toFloat(), top.toFloat(),
                (left + cellSize).toFloat(), (top + cellSize).toFloat(), paint
            )
        }
        val xferMode = srcInMode

        // Color-drawn images mask with the single colorBitmap. Textured images stamp the texture
        // bitmap for each area's color at that cell. With neither, cells keep their flat color.
        if (colorBitmap != null) {
            paint.color = Color.BLACK
            paint.xfermode = xferMode
            canvas!!.drawBitmap(colorBitmap!!, 0f, 0f, paint)
            paint.xfermode = null
        } else if (pixelImage.hasTexture()) {
            if (ColorBitmapHelper.colorBitmaps.size > 0) {
                paint.color = Color.BLACK
                paint.xfermode = xferMode
                for (i in drawnCount until pixelImage.filledAreaList.size) {
                    val area = pixelImage.filledAreaList[i]
                    val left = area.x * cellSize
                    val top = area.y * cellSize
                    canvas!!.drawBitmap(ColorBitmapHelper.colorBitmaps[area.color]!!, left.toFloat(), top.toFloat(), paint)
                }
                paint.xfermode = null
            }
        }
        // Clamped to 0 so an empty list does not leave a negative start index.
        drawnCount = pixelImage.filledAreaList.size - 1
        if (drawnCount < 0) {
            drawnCount = 0
        }
        view.invalidate()
    }

    /**
     * Each cell's bottom-right corner (x+1, y+1)*cellSize is scaled and shifted by the offset. The
     * rectangle then extends size = cellSize*scale up and left from that corner.
     */
    fun drawAreas(canvas: Canvas, scale: Float, offsetX: Float, offsetY: Float, clip: Rect, areas: ArrayList<FillArea>) {
        if (areas.isEmpty()) return

        // A list equal to baseAreas is drawn in fillColor and skips cells the image already
        // contains. Any other list uses each area's own color.
        val isGrayLayer = areas == baseAreas
        val size = cellSize * scale

        for (area in areas) {
            val cx = (area.x * cellSize + cellSize).toFloat()
            val cy = (area.y * cellSize + cellSize).toFloat()

            if (!clip.contains(cx.toInt(), cy.toInt(), (area.x * cellSize).toInt(), (area.y * cellSize).toInt())) {
                continue
            }
            if (isGrayLayer && pixelImage.isContainArea(area)) {
                continue
            }

            paint.color = if (isGrayLayer) fillColor else area.color
            val rx = (cx * scale).toFloat() + offsetX
            val ry = (cy * scale).toFloat() + offsetY

            canvas.drawRect(rx - size, ry - size, rx, ry, paint)
        }
        paint.color = Color.BLACK
    }

    /**
     * Redraws only when a fill was recorded since the last flush. The pending flag is cleared
     * either way.
     */
    fun flushPending() {
        if (pendingRedraw) {
            redraw()
            pendingAreas.clear()
        }
        pendingRedraw = false
    }

    fun fillArea(area: FillArea, immediate: Boolean, silent: Boolean) {
        // An area is recorded only if its color is nonzero and the image does not already contain
        // it. Without immediate, it is queued in pendingAreas and painted at a later flushPending.
        if (area.color != 0 && !pixelImage.isContainArea(area)) {
            dirty = true
            pixelImage.addArea(area)
            pendingRedraw = true

            if (immediate) {
                flushPending()
            } else {
                pendingAreas.add(area)
            }

            val number = pixelImage.getNumberByPosition(area.x, area.y)
            val finished = pixelImage.isFullFillByNumber(number)

            // A completed number forces a redraw, which paints the new cell even if it was only
            // queued, and posts NumberFillFinishedEvent. Otherwise compact mode or drawMode 6 gets
            // a per-cell event.
            if (finished) {
                redraw()
                EventBus.getDefault().post(NumberFillFinishedEvent(number, area, view.isCompactMode, getAreaCenter(area)))
            } else if (view.isCompactMode || view.drawMode == 6) {
                EventBus.getDefault().post(SingleFillColorEvent(number, getAreaCenter(area)))
            }
            return
        }

        // For a zero-colored or already contained area, an immediate, non-silent call still forces
        // a redraw.
        if (immediate && !silent) {
            pendingRedraw = true
            flushPending()
        }
    }

    /**
     * Rebuilds baseAreas in row order with a black FillArea for each cell whose number matches. A
     * number with no cells leaves the list empty, so drawAreas returns at once.
     */
    fun loadNumberAreas(number: Int) {
        baseAreas.clear()
        for (y in 0 until pixelImage.height) {
            for (x in 0 until pixelImage.width) {
                if (pixelImage.getNumberByPosition(x, y) == number) {
                    baseAreas.add(FillArea(Color.BLACK, x, y))
                }
            }
        }
        redraw()
    }
}
