// Stand-in for the Facebook SDK's suggested events manager (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.tracking

import android.app.Activity

object ActivityTracker {
    @JvmStatic
    fun track(activity: Activity) {
    }
}
