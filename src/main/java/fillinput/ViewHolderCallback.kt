package fillinput

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import androidx.profileinstaller.DispatchingRunnable
import app.media.MainThread
import app.texture.PixelFillController
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * Bucket tool (draw mode 2): a tap fills every unfilled cell of the tapped number that joins the
 * tapped cell, with one ripple, and spends one bucket.
 */
class ViewHolderCallback(
    val view: NormalImageView,
    val fillController: PixelFillController,
    val pixelImage: PixelImage
) : View.OnTouchListener {
    val pendingPoints = ArrayList<Point>()
    var isFilling = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (isFilling || UserProxy.bucketCount <= 0) {
            return false
        }
        val point = view.pixelAt(event.x, event.y) ?: return false
        val side = pixelImage.backgroundSideLength
        val x = (point.x / side).toInt()
        val y = (point.y / side).toInt()
        val number = pixelImage.getNumberByPosition(x, y)
        if (number == 0 || pixelImage.isContainPoint(x, y)) {
            return false
        }
        // Flood fill over the four neighbours with the same number.
        val seen = HashSet<Long>()
        val queue = ArrayDeque<Point>()
        queue.add(Point(x, y))
        seen.add(x.toLong() shl 32 or y.toLong())
        while (queue.isNotEmpty()) {
            val cell = queue.removeFirst()
            pendingPoints.add(cell)
            for ((dx, dy) in NEIGHBOURS) {
                val nx = cell.x + dx
                val ny = cell.y + dy
                if (pixelImage.getNumberByPosition(nx, ny) == number && !pixelImage.isContainPoint(nx, ny)
                    && seen.add(nx.toLong() shl 32 or ny.toLong())
                ) {
                    queue.add(Point(nx, ny))
                }
            }
        }
        isFilling = true
        UserProxy.incrementBucketCount(-1)
        EventBus.getDefault().post(ToolCountChangedEvent(2))
        MainThread.postOnMainThread(DispatchingRunnable(this, point, pixelImage.getColorByPosition(x, y), 2))
        return true
    }

    companion object {
        val NEIGHBOURS = arrayOf(1 to 0, -1 to 0, 0 to 1, 0 to -1)
    }
}
