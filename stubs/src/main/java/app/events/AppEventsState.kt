// Stand-in for the Facebook SDK's activity lifecycle tracker state (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.events

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object AppEventsState {
    const val TAG = "ActivityLifecycleTracker"

    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    @JvmField
    val resumedCount = AtomicInteger(0)

    @JvmField
    var lastResumeTime: Long = 0

    @JvmField
    var foregroundCount: Int = 0

    @JvmField
    val singleThreadExecutor = Executors.newSingleThreadScheduledExecutor()

    /** Re-reads the session timeout; no settings are fetched, so there is nothing to re-read. */
    @JvmStatic
    fun refresh() {
    }
}
