/*
 * Routes a click to one of several app actions by a fixed code. The actions are opening the daily
 * screen, announcing an edit exit on the default EventBus, opening an external page from the
 * view's activity, and opening the lottery screen.
 */
package app.reward

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.media.AppUtils
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.business.quests.QVSFragment
import com.bradalix.pixel.common.ads.BackgroundRewardDialog
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.ui.SecondActivity
import app.config.FamilyConfig
import org.greenrobot.eventbus.EventBus

/**
 * Chooses the click action by code; codes other than 1 to 5 are the reward dialog's root, whose
 * clicks do nothing.
 */
class ClickActionListener(private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> SecondActivity.toDailyActivity(view.context)
            2 -> {
                val defaultValue = EditAppbarLayout.DEFAULT_VALUE
                // Handling the exit itself is left to whatever subscribes to EditClickExitEvent on
                // the default bus.
                EventBus.getDefault().post(EditClickExitEvent())
            }
            3 -> {
                val purchaser = FamilyConfig.purchaser
            }
            4 -> {
                // The page opens only when the view can be traced to an Activity, and otherwise
                // the click is ignored.
                val activity: Activity? = AppUtils.findActivity(view)
                if (activity != null) {
                    AppUtils.openUrl(activity, "https://www.facebook.com/ExamplePage")
                }
            }
            5 -> {
                val defaultTab = QVSFragment.defaultTab
                val context = view.context
                // Only the context and its direct base context are checked, so the lottery opens
                // only when one of them is an Activity. A context that is neither an Activity nor
                // a ContextWrapper makes the cast throw.
                val activity: Activity? = if (context is Activity) {
                    context
                } else {
                    val baseContext = (context as ContextWrapper).baseContext
                    if (baseContext is Activity) baseContext else null
                }
                if (activity != null) {
                    SecondActivity.toLotteryActivity(activity)
                }
            }
            // The reward dialog's root takes clicks so that they do not fall through it.
            else -> {}
        }
    }
}
