package app.guide3d

import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

/**
 * Runs on the main thread after the 3D renderer used a thing: 1 spends a bomb (tool 3), 2 a
 * bucket (tool 2), and the tool count change is posted.
 */
class ThingsUsedTask(val thing: Int) : Runnable {
    override fun run() {
        when (thing) {
            1 -> {
                UserProxy.incrementBombCount(-1)
                EventBus.getDefault().post(ToolCountChangedEvent(3))
            }
            2 -> {
                UserProxy.incrementBucketCount(-1)
                EventBus.getDefault().post(ToolCountChangedEvent(2))
            }
        }
    }
}
