/*
 * Opens one of three demo screens chosen by action when clicked.
 */
package app.debug.ui

import android.view.View
import com.bradalix.pixel.business.debug.DebugActivity
import com.bradalix.pixel.common.ui.SecondActivity

/**
 * 调试界面入口点击监听 - 根据 [action] 跳转到对应
 * Region（2D/3D）/ 网格演示 Activity，跳转走 [SecondActivity] 的伴生对象函数。
 */
class DebugActionListener(
    @JvmField val activity: DebugActivity,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 opens the region screen and 1 the 3D one. Every other value, negatives
        // included, opens the grid screen.
        when (action) {
            0 -> SecondActivity.toRegionActivity(activity)
            1 -> SecondActivity.to3DRegionActivity(activity)
            else -> SecondActivity.toGridActivity(activity)
        }
    }
}
