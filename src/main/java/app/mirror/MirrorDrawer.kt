package app.mirror

import android.view.MotionEvent
import android.view.View
import app.canvas.CanvasController
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.common.model.pixel.PixelImage
import kotlin.math.abs

/**
 * Touches of the mirror canvas: a tap fills the cell with the selected colour; after a long press
 * ([longPressed], set by the long-press listener) the finger paints every cell it crosses and the
 * canvas does not pan.
 */
class MirrorDrawer(
    val view: MirrorImageView,
    val controller: CanvasController,
    val pixelImage: PixelImage
) : View.OnTouchListener {
    var longPressed = false
    private var downX = 0.0f
    private var downY = 0.0f
    private var multiTouch = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                multiTouch = false
                longPressed = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> multiTouch = true
            MotionEvent.ACTION_MOVE -> {
                if (longPressed && !multiTouch) {
                    view.isDrawing = true
                    val point = view.pixelAt(event.x, event.y) ?: return true
                    controller.fillAt(point, view.highlightColor, true, false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap is a release near the press point of a one-finger gesture.
                if (!multiTouch && (longPressed || (abs(event.x - downX) <= 30.0f && abs(event.y - downY) <= 30.0f))) {
                    val point = view.pixelAt(event.x, event.y)
                    if (point != null) {
                        controller.fillAt(point, view.highlightColor, true, false)
                    }
                }
                longPressed = false
                view.isDrawing = false
            }
            MotionEvent.ACTION_CANCEL -> {
                longPressed = false
                view.isDrawing = false
            }
        }
        return true
    }
}
