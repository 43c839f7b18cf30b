// Stand-in for the Facebook SDK's debug logger (Logger) (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.logging

import android.util.Log
import com.facebook.LoggingBehavior

object DebugLogger {
    @JvmStatic
    fun log(behavior: LoggingBehavior, tag: String, message: String) {
        Log.d(tag, message)
    }
}
