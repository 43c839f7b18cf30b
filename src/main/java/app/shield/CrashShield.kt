/*
 * While enabled, adds objects to a weak set and, when b0_2.b() returns true, also analyzes the
 * throwable and saves a crash record. Tracked entries drop out once their objects are garbage
 * collected.
 */
package app.shield

import app.instrument.CrashRecord
import app.reporting.ErrorAnalyzer
import app.reporting.ReportType
import com.facebook.b0_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    val observed: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    var enabled = false

    fun isTracked(o: Any): Boolean {
        return observed.contains (o)
    }

    fun trackAndReport(o: Any, e: Throwable?) {
        if (enabled) {
            observed.add(o)

            if (b0_2.b()) {
                ErrorAnalyzer.analyze(e)
                CrashRecord.create(e, ReportType.CrashShield).save()
            }
        }

    }
}
