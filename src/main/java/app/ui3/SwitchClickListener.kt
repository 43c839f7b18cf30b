package app.ui3

import android.view.View
import android.widget.Switch
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.event.HideCompleteEvent
import org.greenrobot.eventbus.EventBus

/**
 * A settings row with a switch: a click on the row flips the switch and the setting it shows.
 * Kind 0 is "hide completed" (the picture lists are told), any other kind "auto switch colour".
 */
class SwitchClickListener(private val switch: Switch, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val checked = !switch.isChecked
        switch.isChecked = checked
        when (kind) {
            0 -> {
                AppSetting.isHideComplete = checked
                EventBus.getDefault().post(HideCompleteEvent())
            }
            else -> AppSetting.isAutoSwitchColor = checked
        }
    }
}
