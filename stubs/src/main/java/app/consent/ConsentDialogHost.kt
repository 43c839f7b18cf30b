// Stand-in for the Facebook SDK's metadata view observer (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.consent

import android.app.Activity

class ConsentDialogHost {
    private val tracked = HashSet<Int>()

    fun startTracking(activity: Activity) {
        tracked.add(activity.hashCode())
    }

    companion object {
        @JvmField
        val host = ConsentDialogHost()
    }
}
