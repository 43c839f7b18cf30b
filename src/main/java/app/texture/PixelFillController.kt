/*
 * Colours cells of a PixelImage shown in a NormalImageView. A point is turned into a cell, and the
 * cell is filled only if it is not empty and its colour equals the chosen one. New areas are
 * recorded with FillAnimator, drawn through PixelFillRenderer, and the view is then invalidated. A
 * batch of areas is either played as a FillRipple on FillRippleHost or drawn one area at a time,
 * with each later step posted through DispatchRunnable 15 ms apart. The no-argument constructor
 * fills the untyped fields with a list, maps and a StringBuilder used only by checkMethodOverride,
 * so the fill methods need the first constructor.
 */
package app.texture

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import app.pixel.fill.FillAnimator
import app.pixel.fill.FillRipple
import app.pixel.fill.FillRippleHost
import app.media.MainThread
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import androidx.room.ActionRunnable
import org.greenrobot.eventbus.EventBus
import java.io.FileNotFoundException
import java.lang.reflect.Method

class PixelFillController {
    var active: Boolean = false
    val imageView: Any
    val drawer: Any
    val pixelImage: Any
    val gridPainter: Any
    /**
     * Holds a FillAnimator in the first constructor and null in the no-argument one.
     */
    var undoRecorder: Any? = null
    /**
     * Holds a FillRippleHost in the first constructor and null in the no-argument one.
     */
    var fillScheduler: Any? = null
    var matrixValues = FloatArray(9)

    @Throws(FileNotFoundException::class)
    constructor(fillColorView: NormalImageView, pixelImage: PixelImage) {
        this.imageView = fillColorView
        this.pixelImage = pixelImage
        // Offset of half a cell, used by both the renderer and the number painter to reach cell
        // centres.
        val offset: Float = fillColorView.cellSize / 2f
        this.drawer = PixelFillRenderer(fillColorView, pixelImage, offset)
        val painter = GridNumberPainter()
        painter.pixelImage = pixelImage
        painter.selectedNumber = -1
        val gridPaint = Paint()
        painter.gridPaint = gridPaint
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        painter.textPaint = textPaint
        painter.offset = fillColorView.cellSize / 2f
        painter.sideLength = pixelImage.backgroundSideLength
        gridPaint.style = Paint.Style.STROKE
        gridPaint.color = Color.parseColor("#ffaaaaaa")
        textPaint.textAlign = Paint.Align.CENTER
        // Number text is half the background side length; for example, a side of 20 gives 10.
        painter.textSize = pixelImage.backgroundSideLength / 2.0f
        textPaint.textSize = painter.textSize
        val rect = Rect()
        // Measures only the first character "0" (range 0 to 1) to get the digit height.
        textPaint.getTextBounds("0123456789", 0, 1, rect)
        textPaint.color = Color.parseColor("#ff444444")
        // Half the digit height minus 0.5 is the baseline shift that centres numbers in a cell.
        painter.textOffsetY = rect.height() / 2.0f - 0.5f
        this.gridPainter = painter
        this.undoRecorder = FillAnimator(fillColorView, pixelImage)
        this.fillScheduler = FillRippleHost(fillColorView, pixelImage)
        this.matrixValues = FloatArray(9)
    }

    /**
     * Here drawer is the map and gridPainter the reusable key builder that checkMethodOverride
     * casts them to.
     */
    constructor() {
        this.imageView = ArrayList<Any>()
        this.pixelImage = HashMap<Any?, Any?>()
        this.drawer = HashMap<Any?, Any?>()
        this.gridPainter = StringBuilder(128)
    }

    /**
     * Records the declaring class of the method under its name and the given class;
     * returns false when a class that is not a superclass of it was recorded before.
     */
    fun checkMethodOverride(method: Method, anchor: Class<*>): Boolean {
        val builder = gridPainter as java.lang.StringBuilder
        builder.setLength(0)
        // The key is the method name, '>' and the anchor class name, built in one StringBuilder
        // that is cleared and reused on every call.
        val len = builder.append(method.getName()).append('>').append(anchor.getName()).toString()
        val overrideClass = method.getDeclaringClass()
        val methodMap = drawer as MutableMap<String, Class<*>>
        val previous = methodMap.put(len, overrideClass)
        // The new class is put first and is kept when the earlier class is the same class or a
        // superclass of it, so the map holds the most derived class seen; otherwise the earlier
        // entry is put back.
        if (previous != null && !previous.isAssignableFrom(overrideClass)) {
            methodMap.put(len, previous)
            return false
        }
        return true
    }

    fun fillAtPoint(pointF: PointF, color: Int) {
        val image: PixelImage = this.pixelImage as PixelImage
        val v = image.backgroundSideLength
        // Divides by the side length and truncates to get the cell; for example, side 20 and point
        // (45, 61) give cell (2, 3).
        val x = (pointF.x / v.toFloat()).toInt()
        val y = (pointF.y / v.toFloat()).toInt()
        if (x < 0 || y < 0) {
            return
        }
        if (!image.isEmpty(x, y)) {
            val origColor = image.getColorByPosition(x, y)
            // A cell is filled only when the chosen colour equals its target colour; empty cells
            // and other colours are ignored.
            if (color != origColor) {
                return
            }
            val cur = FillArea(color, x, y)
            // Only areas not already in the image are recorded, but the area is redrawn either
            // way.
            if (!image.isContainArea(cur)) {
                (this.undoRecorder as FillAnimator).startFill(cur)
            }
            (this.drawer as PixelFillRenderer).fillArea(cur, if (image.isColorDraw || image.hasTexture()) true else false, true)
            // Failures while invalidating are printed and swallowed, so the fill still counts.
            try {
                (this.imageView as NormalImageView).invalidate()
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * @desc 将点坐标换成区域
     */
    fun fillPointsAt(drawQueue: ArrayList<Point>, color: Int, pointF: PointF) {
        // Each point becomes a FillArea of the same colour, and the batch may play as a ripple.
        val points_ = ArrayList<FillArea>()
        for (p in drawQueue) {
            points_.add(FillArea(color, p.x, p.y))
        }
        fillPoints(pointF, points_, true)
    }


    fun fillPoints(pointF: PointF, drawQueue: ArrayList<FillArea>, canRipple: Boolean) {
        val pixelImage = this.pixelImage as PixelImage
        val temp = ArrayList<FillArea>()
        // Works on a copy, so later changes to the caller's list do not reach the ripple or the
        // loop.
        temp.addAll(drawQueue)
        // A ripple is used only when the caller allows it and the image has no texture; otherwise
        // the loop below draws the areas at once.
        if (canRipple && !pixelImage.hasTexture()) {
            val rippleHost = this.fillScheduler as FillRippleHost
            val onFinish = ActionRunnable(this, 8, temp, pointF)
            val ripples = rippleHost.ripples
            // A batch whose first area is already in a running ripple is dropped, so repeated
            // calls do not start a second ripple; this path needs a non-empty list.
            for (r in ripples) {
                if (r != null) {
                    if (r.fillAreas.contains(temp.get(0))) {
                        return
                    }
                }
            }
            val ripple = FillRipple(rippleHost, temp, pointF, onFinish)
            try {
                ripples.add(ripple)
                ripple.start()
                return
            } catch (e: Exception) {
                ripples.remove(ripple)
                onFinish.run()
                e.printStackTrace()
                return
            }
        }
        var q = 0
        val s: Int = temp.size
        while (q < s) {
            (this.drawer as PixelFillRenderer).fillArea(temp.get(q), if (q == temp.size - 1) true else false, false)
            q += 1
        }
        // Posts SingleFillColorEvent(-1, null) after the batch is drawn without a ripple.
        EventBus.getDefault().post(SingleFillColorEvent(-1, null))
    }

    /**
     * Draws drawQueue[index], which must not be null, then schedules the next index until the list
     * ends.
     */
    fun drawQueueStep(drawQueue: List<FillArea?>, index: Int, finishCallback: Runnable) {
        val currentArea = drawQueue[index]!!
        val pixelImage: PixelImage = this.pixelImage as PixelImage
        if (!pixelImage.isContainArea(currentArea)) {
            (this.undoRecorder as FillAnimator).startFill(currentArea)
        }
        (this.drawer as PixelFillRenderer).fillArea(currentArea, index % 20 == 0, true)
        try {
            (this.imageView as NormalImageView).invalidate()
        } catch (e: Exception) { e.printStackTrace() }
        // With size 5, drawing index 4 runs finishCallback instead of scheduling another step.
        if (index + 1 >= drawQueue.size) {
            finishCallback.run()
            return
        }
        // With the test-image setting, every step is drawn at once by recursion; otherwise each
        // step is posted 15 ms after the previous one.
        if (AppSetting.isShowTestImage) {
            drawQueueStep(drawQueue, index + 1, finishCallback)
        } else {
            MainThread.postDelayedOnMainThread(DispatchRunnable(this, drawQueue, index, finishCallback, 0), 15L)
        }
    }
}
