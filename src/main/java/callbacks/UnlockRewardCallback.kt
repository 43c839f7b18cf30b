package callbacks

import com.bradalix.pixel.common.ads.SimpleAdListener
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/** Reward video of the mirror editor's clear tool (kind 0): a finished video gives one clear. */
class UnlockRewardCallback(private val kind: Int) : SimpleAdListener() {
    override fun reward(id: String?, finished: Boolean, mediationExtras: HashMap<String, Any>?) {
        if (finished) {
            UserProxy.incrementClearCount(1)
            EventBus.getDefault().post(ToolCountChangedEvent(7))
        }
    }
}
