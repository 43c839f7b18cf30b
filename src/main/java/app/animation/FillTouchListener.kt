/*
 * Turns touches on a DrawImageView into fills through the CanvasController, converting view
 * positions to source coordinates. A drag fills at each point reached after a small step, a
 * release near its press point fills once more, and each single-finger release redraws the
 * FillLayer.
 */
package app.animation

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.canvas.CanvasController
import com.bradalix.pixel.business.create.draw.DrawImageView
import kotlin.math.abs

class FillTouchListener(
    val drawImageView: DrawImageView,
    val canvasController: CanvasController
) :
    View.OnTouchListener {
    /**
     * Set by a second pointer and cleared by the next release, so that gesture neither fills nor
     * redraws.
     */
    var touchUpInside = false
    var touchLock = false
    var startX = 0f
    var startY = 0f
    var currentX = 0f
    var currentY = 0f
    /**
     * Actions 0, 1 and 2 are down, up and move; returning true on down keeps the gesture's later
     * events coming here.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val motionEvent2: MotionEvent = motionEvent
        if (touchLock) {
            return false
        }
        val sourceCoord: PointF
        var z = true
        when (motionEvent2.action) {
            0 -> {
                startX = motionEvent.getX()
                startY = motionEvent.getY()
                currentY = startY
                currentX = startX
                return true
            }
            1 -> {
                if (touchUpInside) {
                    touchUpInside = false
                    return false
                }
                val x = motionEvent.getX()
                val y = motionEvent.getY()
                // Only a release close to the press point counts as a tap
                if (abs(startX - x) > 30.0f || abs(startY - y) > 30.0f) {
                    z = false
                }
                // Example: a press at (200, 200) and a release at (225, 190) fill at the release
                // point; a release at (240, 200) does not.
                if (z) {
                    sourceCoord = drawImageView.viewToSourceCoord(x, y)
                    canvasController.fillAt(sourceCoord, drawImageView.selectedColor, true, false)
                }
                touchUpInside = false
                (canvasController.layer as FillLayer?)!!.redrawLayer()
                return false
            }
            2 -> {
                return if (touchUpInside) {
                    false
                } else {
                    // Fill again only after the finger moved at least 5 px on an axis
                    if (abs(currentX - motionEvent.getX()) >= 5.0f || abs(currentY - motionEvent.getY()) >= 5.0f) {
                        sourceCoord = drawImageView.viewToSourceCoord(motionEvent.getX(), motionEvent.getY())
                        canvasController.fillAt(sourceCoord, drawImageView.selectedColor, true, false)
                        currentX = motionEvent.getX()
                        currentY = motionEvent.getY()
                    }
                    true
                }
            }
            // A second pointer went down: ignore the gesture until it ends
            261 -> {
                touchUpInside = true
                return false
            }
            else -> {}
        }
        return true
    }
}
