/*
 * Delayed task that posts at most one onboarding guide event per run. The hint guide comes first;
 * the double-switch guide waits for a later run once the hint has been shown. Each flag is loaded
 * lazily into GuideState, then set and persisted before its event is posted, so a guide is not
 * posted again on later runs.
 */
package app.texture

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.event.ShowDoubleSwitchGuideEvent
import com.bradalix.pixel.common.model.event.ShowHintGuideEvent
import org.greenrobot.eventbus.EventBus

class GuideHintRunnable(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Null means the flag is not loaded yet. The stored value defaults to false, so
                // with nothing stored the first run shows the hint guide.
                if (GuideState.hintGuideShown == null) {
                    GuideState.hintGuideShown = AppSetting.getKV().decodeBool("KEY_GUIDE_HINT", false)
                }

                if (!GuideState.hintGuideShown!!) {
                    GuideState.hintGuideShown = true
                    AppSetting.getKV().encode("KEY_GUIDE_HINT", GuideState.hintGuideShown!!)
                    EventBus.getDefault().post(ShowHintGuideEvent())
                } else {
                    // This is reached only when the hint had already been shown before this run,
                    // so a single run never posts both events.
                    if (GuideState.doubleSwitchGuideShown == null) {
                        GuideState.doubleSwitchGuideShown = AppSetting.getKV().decodeBool("KEY_GUIDE_DOUBLE_SWITCH", false)
                    }
                    if (!GuideState.doubleSwitchGuideShown!!) {
                        GuideState.doubleSwitchGuideShown = true
                        AppSetting.getKV().encode("KEY_GUIDE_DOUBLE_SWITCH", GuideState.doubleSwitchGuideShown!!)
                        EventBus.getDefault().post(ShowDoubleSwitchGuideEvent())
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            // Mode 1 does nothing in run and only names itself EmptyRunnable; mode 0 keeps the
            // default Object string.
            1 -> "EmptyRunnable"
            else -> super.toString()
        }
    }
}
