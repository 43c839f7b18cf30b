/*
 * Turns a tap into fills for all unfilled cells that share the tapped cell's number. The tap point
 * from pixelAt is divided by backgroundSideLength to get a cell index. Each early return gives
 * false, leaving the touch unhandled.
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
 * Magic wand (draw mode 4): a tap fills every unfilled cell of the tapped number, with one ripple,
 * and spends one wand.
 */
class PickerTool(
    val view: NormalImageView,
    val fillController: PixelFillController,
    val pixelImage: PixelImage
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (UserProxy.magicWandCount <= 0) {
            return false
        }
        // With a side length of 10, a point of (45, 30) maps to cell (4, 3), because toInt drops
        // the fraction.
        val point = view.pixelAt(event.x, event.y) ?: return false
        val side = pixelImage.backgroundSideLength
        val number = pixelImage.getNumberByPosition((point.x / side).toInt(), (point.y / side).toInt())
        // A cell numbered 0 never triggers the wand.
        if (number == 0) {
            return false
        }
        // Every FillArea below uses this one colour of the tapped cell.
        val color = pixelImage.getColorByPosition((point.x / side).toInt(), (point.y / side).toInt())
        val areas = ArrayList<FillArea>()
        for (cell in pixelImage.findNotFillPositionList(number)) {
            areas.add(FillArea(color, cell.x, cell.y))
        }
        // The wand is only spent when at least one cell will be filled.
        if (areas.isEmpty()) {
            return false
        }
        UserProxy.incrementMagicWandCount(-1)
        EventBus.getDefault().post(ToolCountChangedEvent(4))
        // The tapped point is passed along with all areas, so one call covers them all.
        fillController.fillPoints(point, areas, true)
        return true
    }
}
