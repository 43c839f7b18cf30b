/*
 * Keeps App.launchCount equal to the number of started activities. Going from 0 to 1 runs the
 * server time check and MusicManager.onEnterApp, and shows an ad if the app had gone to the
 * background. Going from 1 to 0 runs MusicManager.onExitApp.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bradalix.pixel.App
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.model.time.TimestampManager
import com.bradalix.pixel.common.music.MusicManager

// Counts started activities to detect when the app enters or leaves the foreground.
class AppForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var wasInBackground = false
    /**
     * Set by the last stopped activity, so that a stop and restart caused by a configuration
     * change counts as neither leaving nor entering the app.
     */
    private var isChangingConfig = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        App.launchCount++
        val recreated = isChangingConfig
        isChangingConfig = false
        // For example, a rotation stops the activity at 0 with isChangingConfig set, and the
        // restart brings the count back to 1 but is skipped.
        if (App.launchCount == 1 && !recreated) {
            TimestampManager.checkServerTime(null)
            MusicManager.onEnterApp()
            if (wasInBackground) {
                wasInBackground = false
                AdsManager.showAdForBg2Fg(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        App.launchCount--
        isChangingConfig = activity.isChangingConfigurations
        if (App.launchCount == 0 && !isChangingConfig) {
            MusicManager.onExitApp()
            wasInBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
