/*
 * Turns a tap into fills for cells within a circle around the tapped cell. The tap point from
 * pixelAt is divided by backgroundSideLength to get the centre cell. Then a square of RADIUS cells
 * on each side is scanned, and only cells inside the circle are kept. A bomb is spent only when
 * something is filled, and each early return leaves the touch unhandled.
 */
package fillinput

import android.view.MotionEvent
import android.view.View
import app.texture.PixelFillController
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * Bomb tool (draw mode 3): a tap fills every unfilled cell within [RADIUS] cells of the tapped
 * cell with its own colour, with one ripple, and spends one bomb.
 */
class StrokeTool(
    val view: NormalImageView,
    val fillController: PixelFillController,
    val pixelImage: PixelImage
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (UserProxy.bombCount <= 0) {
            return false
        }
        val point = view.pixelAt(event.x, event.y) ?: return false
        val side = pixelImage.backgroundSideLength
        val x = (point.x / side).toInt()
        val y = (point.y / side).toInt()
        val areas = ArrayList<FillArea>()
        // With RADIUS 3 the scan covers 7 x 7 cells, and at most 29 of them pass the distance
        // test.
        for (ny in y - RADIUS..y + RADIUS) {
            for (nx in x - RADIUS..x + RADIUS) {
                val dx = nx - x
                val dy = ny - y
                // The distance test keeps an offset of (2, 2), since 4 + 4 = 8 <= 9, but drops (3,
                // 1), since 9 + 1 = 10. Cells where isEmpty or isContainPoint is true are skipped.
                // Each kept cell gets its own colour, unlike the wand.
                if (dx * dx + dy * dy <= RADIUS * RADIUS && !pixelImage.isEmpty(nx, ny) && !pixelImage.isContainPoint(nx, ny)) {
                    areas.add(FillArea(pixelImage.getColorByPosition(nx, ny), nx, ny))
                }
            }
        }
        // When no cell qualifies, no bomb is spent.
        if (areas.isEmpty()) {
            return false
        }
        UserProxy.incrementBombCount(-1)
        EventBus.getDefault().post(ToolCountChangedEvent(3))
        fillController.fillPoints(point, areas, true)
        return true
    }

    companion object {
        /**
         * The scanned square grows with the square of this value: (2 * RADIUS + 1)^2 cells.
         */
        const val RADIUS = 3
    }
}
