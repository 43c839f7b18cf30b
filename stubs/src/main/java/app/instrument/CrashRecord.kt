// Stand-in for the Facebook SDK's crash record (the SDK is not served), in the package where
// app/shield and app/crash name it: it keeps the throwable and the kind of report, and save() writes
// them to logcat (there is no SDK report folder to write to).
package app.instrument

import android.util.Log
import app.reporting.ReportType

class CrashRecord private constructor(val error: Throwable?, val type: ReportType) {
    fun save() {
        Log.w("CrashRecord", type.name, error)
    }

    companion object {
        fun create(error: Throwable?, type: ReportType) = CrashRecord(error, type)
    }
}
