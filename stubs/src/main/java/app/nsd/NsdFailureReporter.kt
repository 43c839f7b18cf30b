// Stand-in for the Facebook SDK's report of a failed network-service registration (the SDK is not
// served), in the package where app/nsd names it: it writes the service name to logcat.
package app.nsd

import android.util.Log

object NsdFailureReporter {
    fun report(serviceName: String) {
        Log.w("NsdFailureReporter", "service registration failed: $serviceName")
    }
}
