package app.touch

import app.texture.PixelFillController
import com.bradalix.pixel.common.model.pixel.FillArea

/**
 * Collects the cells touched in the editor in [points] while [pending] is set; DispatchRunnable
 * kind 5 hands them to [touchCallback] with the touch point, then clears both.
 */
class PixelEditTouchHandler(val touchCallback: PixelFillController) {
    val points = ArrayList<FillArea>()
    var pending = false
}
