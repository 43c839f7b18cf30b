package com.fenlazo

import android.os.SystemClock

/**
 * Named stopwatches for the purchase funnel ("purchase_conn", "purchase_query", "purchase_launch",
 * "purchase_confirm"): startTimer marks a name, elapsed gives the milliseconds since that mark.
 */
object AnalyticsLogger {
    private val marks = HashMap<String, Long>()

    @JvmStatic
    fun startTimer(name: String) {
        synchronized(marks) { marks[name] = SystemClock.elapsedRealtime() }
    }

    /** Milliseconds since startTimer(name), or 0 when the timer was never started. */
    @JvmStatic
    fun elapsed(name: String): Long {
        val start = synchronized(marks) { marks[name] } ?: return 0L
        return SystemClock.elapsedRealtime() - start
    }
}
