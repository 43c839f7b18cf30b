/*
 * Plays a short animation that moves an image view onto a tool view and then hides it. Types 0 and
 * 2 run the same move and shrink; their end actions are types 1 and 3, which do the same reset.
 * The reset hides the view, dismisses the tool view, posts ToolCountChangedEvent and clears the
 * transforms.
 */
package pixel.render

import android.view.View
import android.widget.ImageView
import com.bradalix.pixel.business.edit.widget.PixelToolView
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import org.greenrobot.eventbus.EventBus

class ToolFlyAnimation(private val view: ImageView, private val toolView: PixelToolView,
                       private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // 工具飞行动画
                val location = IntArray(2)
                val empty = intArrayOf(0, 0)
                val toolEmpty = intArrayOf(0, 0)
                view.getLocationInWindow(empty)
                toolView.getLocationInWindow(toolEmpty)
                // location is the view's window position minus the tool's, so translating by its
                // negative moves the view onto the tool. For example, a view at (300, 800) and a
                // tool at (40, 1500) give (260, -700), which leads to a move of (-260, 700) before
                // the shrink correction.
                location[0] = empty[0] - toolEmpty[0]
                location[1] = empty[1] - toolEmpty[1]
                val scale = 0.48F
                // Scaling about the centre pulls each edge in by delta. For a width of 100 that is
                // (100 - 48) / 2 = 26, so 26 is taken off both translations to line the shrunk
                // top-left up with the tool.
                val delta = (view.width - view.width * scale) / 2f
                view
                        .animate()
                        .setStartDelay(450L)
                        .translationX(-location[0].toFloat() - delta)
                        .translationY(-location[1].toFloat() - delta)
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(250L)
                        .withEndAction(ToolFlyAnimation(view, toolView, 1))
                        .start()
            }
            1 -> {
                // 消失 & 通知工具数量变化
                view.alpha = 0.0F
                toolView.dismissAnimated()
                EventBus.getDefault().post(ToolCountChangedEvent())
                view.scaleX = 1.0F
                view.scaleY = 1.0F
                view.translationX = 0.0F
                view.translationY = 0.0F
                view.visibility = View.INVISIBLE
            }
            2 -> {
                // 工具飞行动画
                val location = IntArray(2)
                val empty = intArrayOf(0, 0)
                val toolEmpty = intArrayOf(0, 0)
                // This is the same calculation as type 0; only the end action differs.
                view.getLocationInWindow(empty)
                toolView.getLocationInWindow(toolEmpty)
                location[0] = empty[0] - toolEmpty[0]
                location[1] = empty[1] - toolEmpty[1]
                val scale = 0.48F
                val delta = (view.width - view.width * scale) / 2f
                view
                        .animate()
                        .setStartDelay(450L)
                        .translationX(-location[0].toFloat() - delta)
                        .translationY(-location[1].toFloat() - delta)
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(250L)
                        .withEndAction(ToolFlyAnimation(view, toolView, 3))
                        .start()
            }
            else -> {
                // 消失 & 通知工具数量变化
                view.alpha = 0.0F
                toolView.dismissAnimated()
                EventBus.getDefault().post(ToolCountChangedEvent())
                view.scaleX = 1.0F
                view.scaleY = 1.0F
                view.translationX = 0.0F
                view.translationY = 0.0F
                view.visibility = View.INVISIBLE
            }
        }
    }
}
