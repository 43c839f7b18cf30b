package util

import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import org.greenrobot.eventbus.EventBus

/**
 * Tells the tool views that a bonus's counts changed once its dialog is closed; the dialog
 * credited them while it was built.
 */
object BonusToolHelper {
    fun onToolsReceived(list: List<ToolAndCount>) {
        for (tool in list) {
            if (tool.toolType != 5) {
                EventBus.getDefault().post(ToolCountChangedEvent(tool.toolType))
            }
        }
    }
}
