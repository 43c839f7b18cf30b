/*
 * Maps each settings click to one action by kind: 0 and 1 show guide dialogs, 2 opens the privacy
 * page in BrowserActivity, 3 counts a tap toward the debug screen, and any other kind composes a
 * feedback email. Each launch goes through safeStartActivity, which logs the call and skips a null
 * intent.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bradalix.pixel.R
import com.bradalix.pixel.business.setting.BrowserActivity
import com.bradalix.pixel.business.setting.SettingActivity
import com.bradalix.pixel.common.dialog.FillColorGuideDialog
import com.safedk.android.utils.Logger
import app.guide3d.GuidePagerDialog

class SettingClickListener(val activity: SettingActivity, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                FillColorGuideDialog.tryToShowGuide(activity, 5)
            }

            1 -> {
                GuidePagerDialog(activity).show()
            }

            2 -> {
                val toBrowser = Intent(activity, BrowserActivity::class.java)
                toBrowser.putExtra("params_hide_toolbar", true)
                toBrowser.putExtra("url", "https://www.app.example/privacy.html")
                toBrowser.putExtra("title", activity.getString(R.string.privacy_policy))
                // A start failure here is not caught, unlike the mail branch below.
                safeStartActivity(activity, toBrowser)
            }

            3 -> {
                val activity = activity
                // The count is raised before openDebugActivity runs, so that call sees this tap.
                activity.debugTapCount++
                activity.openDebugActivity()
            }

            else -> {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; address,
                // subject and empty body come from the extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback))
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    safeStartActivity(activity, intent)
                } catch (e: Exception) {
                    // Ignored when no app can send the mail
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(
            context: Context,
            intent: Intent?
        ) {
            // Logging comes before the null check, so null intents are logged too.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
