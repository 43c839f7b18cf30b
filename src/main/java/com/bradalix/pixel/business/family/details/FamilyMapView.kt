/*
 * Draws a family scene: the scene's base bitmap, then each point's current bitmap at its map
 * offset with its own alpha. setScene picks a zoom level from the screen's pixel area and loads
 * the map bitmap. notifyDrawFinished forwards each finished draw to the click callback.
 */
package com.bradalix.pixel.business.family.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import com.bradalix.pixel.common.model.family.FamilyScene
import app.media.AppUtils
import zoom.DrawPixelViewModel

class FamilyMapView(context: Context, attr: AttributeSet) : DrawPixelViewModel(context, attr) {
    private var clickCallback: Runnable? = null
    private val matrixValues = FloatArray(9)
    private var scene: FamilyScene? = null

    fun setScene(scene: FamilyScene) {
        this.scene = scene
        // Max zoom follows the screen size, clamped to 9..15
        val screenWidth = AppUtils.getScreenWidth(context)
        // With no context the height is 0, so maxZoom becomes 0 and is raised to 9.
        val screenHeight = context?.let { AppUtils.getDisplayMetrics2(it).heightPixels } ?: 0
        // For example, 1080x1920 gives 16 and is capped at 15, while 720x1280 gives about 7.1 and
        // is raised to 9.
        var maxZoom = screenHeight * screenWidth / 129600.0f
        if (maxZoom < 9.0f) {
            maxZoom = 9.0f
        }
        zoomLevel = if (maxZoom > 15.0f) 15.0f else maxZoom
        initBitmap(scene.mapBitmap)
        scaleMode = 1
    }

    override fun drawScene(canvas: Canvas, bitmap: Bitmap?, matrix: Matrix, paint: Paint?) {
        canvas.drawBitmap(bitmap!!, matrix, paint)
        val scene = this.scene ?: return
        if (scene.pointList == null) {
            return
        }
        // The base matrix is saved so each point's translation starts from it. It is restored
        // after each draw, so offsets do not pile up. Alpha goes back to 255 so the next point is
        // not faded by the previous one.
        matrix.getValues(matrixValues)
        for (point in scene.pointList!!) {
            val bitmap = point.getCurrentBitmap(this)
            if (bitmap == null) {
                continue
            }
            matrix.preTranslate((point.x * 1.0f), (point.y * 1.0f))
            paint!!.setAlpha(point.currentAlpha)
            canvas.drawBitmap(bitmap, matrix, paint)
            paint.setAlpha(255)
            matrix.setValues(matrixValues)
        }
    }

    fun setClickCallback(clickCallback: Runnable) {
        this.clickCallback = clickCallback
    }

    override fun notifyDrawFinished() {
        if (clickCallback != null) {
            clickCallback!!.run()
        }
    }
}
