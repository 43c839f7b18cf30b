/*
 * Extends FillColorView with the drawing canvas's layer drawing and touch hand-off. Each layer
 * draw paints the source bitmap through the given matrix, then lets fillController draw over it,
 * limited to the visible rectangle. Touches go to touchListener first and reach the parent class
 * only when the listener is missing or returns false.
 */
package com.bradalix.pixel.business.create.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import app.animation.FillTouchListener
import app.canvas.CanvasController
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.widget.FillColorView

class DrawImageView(context: Context, attrs: AttributeSet?) : FillColorView(context, attrs) {

    var pixelImage: PixelImage? = null
    var selectedColor = Color.RED
    var touchListener: FillTouchListener? = null
    var fillController: CanvasController? = null
    /**
     * Reused on every draw so no Rect is allocated per frame; getVisibleRect fills it just before
     * use.
     */
    val clipRect = Rect()

    override fun drawLayer(canvas: Canvas, srcBitmap: Bitmap?, matrix: Matrix, paint: Paint?) {
        // srcBitmap must be non-null here; a null throws.
        canvas.drawBitmap(srcBitmap!!, matrix, paint)
        if (fillController != null) {
            getVisibleRect(clipRect)
            fillController?.draw(canvas, matrix, clipRect)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchListener?.onTouch(this, event) == true || super.onTouchEvent(event)
    }
}
