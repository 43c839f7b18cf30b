package app.ui3

import android.text.TextUtils
import android.webkit.WebView
import com.bradalix.pixel.business.setting.BrowserActivity
import com.just.agentweb.ChromeClientBase

/**
 * Shows the page title in the toolbar unless the activity already has a preset title.
 */
class BrowserChromeClient(val activity: BrowserActivity) : ChromeClientBase() {

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // The page title is only shown when no title was given up front
        if (TextUtils.isEmpty(activity.title)) {
            // The toolbar must be set by now, or this throws a NullPointerException.
            activity.toolbar!!.title = title
        }
    }
}
