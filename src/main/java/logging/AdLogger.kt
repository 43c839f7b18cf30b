package logging

import android.util.Log

/**
 * The SDK's levelled logcat wrapper: level is an android.util.Log priority (2 = VERBOSE ...
 * 7 = ASSERT).
 */
object AdLogger {
    @JvmStatic
    fun log(level: Int, tag: String, msg: String) {
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag, msg)
    }
}
