// Stand-in for the Facebook SDK's exception analyzer (the SDK is not served), in the package where
// app/shield and app/crash name it. The SDK's analysis feeds its own servers; this stand-in writes the
// throwable to logcat.
package app.reporting

import android.util.Log

object ErrorAnalyzer {
    fun analyze(error: Throwable?) {
        Log.w("ErrorAnalyzer", "analyze", error)
    }
}
