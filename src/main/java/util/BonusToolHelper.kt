package util

import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * Credits the tools of a bonus once its dialog is closed.
 */
object BonusToolHelper {
    fun onToolsReceived(list: List<ToolAndCount>) {
        for (tool in list) {
            when (tool.toolType) {
                5 -> UserProxy.incrementDiamond(tool.count)
                9 -> UserProxy.incrementLottery(tool.count)
                else -> {
                    UserProxy.incrementByToolType(tool.toolType, tool.count)
                    EventBus.getDefault().post(ToolCountChangedEvent(tool.toolType))
                }
            }
        }
    }
}
