/*
 * Sends a click on one of the MeFragment's entries to a destination fixed by index at
 * construction. Index 0 opens settings and 1 opens the badge list. Index 2 calls
 * SecondActivity.toQVSActivity with 1, and any other index calls it with 2.
 */
package app.ui2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bradalix.pixel.business.badges.BadgesListActivity
import com.bradalix.pixel.business.me.MeFragment
import com.bradalix.pixel.business.setting.SettingActivity
import com.bradalix.pixel.common.ui.SecondActivity
import com.safedk.android.utils.Logger

class MeItemClickListener(val fragment: MeFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
                fragment,
                Intent(fragment.activity, SettingActivity::class.java)
            )
            1 -> safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
                fragment,
                Intent(fragment.activity, BadgesListActivity::class.java)
            )
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            2 -> SecondActivity.toQVSActivity(fragment.requireActivity(), 1)
            else -> SecondActivity.toQVSActivity(fragment.requireActivity(), 2)
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
            fragment: Fragment,
            intent: Intent?
        ) {
            // Logs a fixed message on every call, then skips a null intent instead of starting an
            // activity.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }
    }
}
