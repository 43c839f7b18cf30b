/*
 * Draws a PixelImage's cached bitmap through the view matrix and overlays a solid square for each
 * entry in fillAreas. Nothing is drawn while image is null. For images that are not colorDraw, the
 * matrix scale is multiplied by backgroundSideLength for the bitmap and divided back afterwards.
 * The matrix passed in is therefore modified, and it ends with its starting values.
 * RegionColorAdapter fills fillAreas and calls invalidate to trigger this pass.
 */
package com.bradalix.pixel.business.debug.region

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.widget.FillColorView

class RegionImageView(context: Context, attrs: AttributeSet) : FillColorView(context, attrs) {
    var image: PixelImage? = null
    var cachedBitmap: Bitmap? = null
    var pixels: IntArray? = null
    val matrixValues = FloatArray(9)
    val fillAreas = ArrayList<FillArea>()
    val fillPaint = Paint()
    val clipRect = Rect()

    override fun drawLayer(canvas: Canvas, bitmap: Bitmap?, matrix: Matrix, paint: Paint?) {
        val pixelSize = image?.backgroundSideLength ?: return
        getVisibleRect(clipRect)
        matrix.getValues(matrixValues)
        val offsetX = matrixValues[Matrix.MTRANS_X]
        val offsetY = matrixValues[Matrix.MTRANS_Y]
        // mScale and the offsets are read before any change, so the overlay squares use the view's
        // own scale and not the enlarged bitmap scale.
        val mScale = matrixValues[Matrix.MSCALE_X]
        /** 非 colorDraw 图片按格子边长放大绘制 */
        if(true == image?.isColorDraw) {} else {
            matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_X] * 1.0f * pixelSize
            matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_Y] * 1.0f * pixelSize
        }
        matrix.setValues(matrixValues)
        cachedBitmap?.let { canvas.drawBitmap(it, matrix, paint) }

        /** 填充区域  */
        if(true == image?.isColorDraw) {} else {
            matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_X] / (pixelSize * 1.0f)
            matrixValues[Matrix.MSCALE_Y] = matrixValues[Matrix.MSCALE_Y] / (pixelSize * 1.0f)
        }
        matrix.setValues(matrixValues)
        if (fillAreas.isEmpty()) return
        // Square side in screen pixels. Example: pixelSize 10, mScale 1.5, offsetX 5 and cell x 2
        // give right 30, endX 50 and offset 15, so the square spans 35 to 50.
        val offset = pixelSize * mScale

        fillAreas.forEach {
            val right = it.x * pixelSize + pixelSize
            val bottom = it.y * pixelSize + pixelSize
            // Only cells that pass the test against the visible rect from getVisibleRect are
            // drawn.
            if (clipRect.contains(right, bottom, it.x * pixelSize, it.y * pixelSize)) {
                fillPaint.color = it.color
                val endX = right * mScale + offsetX
                val endY = bottom * mScale + offsetY
                canvas.drawRect(endX - offset, endY - offset, endX, endY, fillPaint)
            }
        }

        fillPaint.color = Color.BLACK
    }
}
