package com.fenlazo

import android.util.Log

/**
 * In-app debug log of the events the SDK reports ("AD : adsdk_init -->Bundle[...]"): the latest
 * lines are kept in memory for a debug screen and echoed to logcat.
 */
class EventLogger private constructor() {
    private val lines = ArrayDeque<String>()

    fun log(msg: String) {
        synchronized(lines) {
            if (lines.size == MAX_LINES) {
                lines.removeFirst()
            }
            lines.addLast(msg)
        }
        Log.d(TAG, msg)
    }

    fun lines(): List<String> = synchronized(lines) { lines.toList() }

    companion object {
        private const val TAG = "EventLogger"
        private const val MAX_LINES = 200
        private val shared by lazy { EventLogger() }

        @JvmStatic
        fun getInstance(): EventLogger = shared
    }
}
