/*
 * Walks an uncaught throwable's cause chain. If any frame matches StackTraceMatcher, it analyzes
 * the error and saves one crash record, then passes the exception on to the previous handler.
 */
package app.crash

import app.instrument.CrashRecord
import app.reporting.ErrorAnalyzer
import app.reporting.ReportType
import app.reporting.StackTraceMatcher

class CrashReportHandler(val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {
            var cause: Throwable? = e
            var lastCause: Throwable? = null

            // Report only when some frame in the cause chain matches
            label@ while (cause != null && cause !== lastCause) {
                for (stackTraceElement in cause.stackTrace) {
                    if (StackTraceMatcher.matches(stackTraceElement)) {
                        ErrorAnalyzer.analyze(e)
                        CrashRecord.create(e, ReportType.CrashReport).save()
                        break@label
                    }
                }

                val prevCause = cause
                cause = cause.cause
                lastCause = prevCause
            }
        }

        // Called whether or not a record was saved.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashReportHandler? = null
    }
}
