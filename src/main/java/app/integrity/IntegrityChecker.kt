/*
 * Passes a string to an on-device IntegrityEngine detection task and reports whether it returned
 * any label other than "none". Every step is wrapped so that throwables go to CrashShield. Once
 * CrashShield reports this object as tracked, each call returns false without running detection.
 */
package app.integrity

import app.ml.IntegrityEngine
import app.ml.IntegrityTask
import app.shield.CrashShield

object IntegrityChecker {

    @JvmField
    var enabled = false

    @JvmField
    var checkEnabled = false


    fun detectTampering(str: String?): Boolean {
        if (CrashShield.isTracked(this)) {
            return false
        }
        try {
            var result: String? = null
            if (!CrashShield.isTracked(this)) {
                try {
                    // The numeric input is 30 floats all set to 0, so only the string varies
                    // between calls.
                    val fArr = FloatArray(30)
                    for (i in 0..29) {
                        fArr[i] = 0.0f
                    }
                    val detect = IntegrityEngine.detect(
                        IntegrityTask.MTML_INTEGRITY_DETECT,
                        arrayOf(fArr), arrayOf(str)
                    )
                    // A null result array or a null first entry both count as "none", meaning
                    // nothing was detected.
                    result = if (detect != null) detect[0] ?: "none" else "none"
                } catch (th: Throwable) {
                    CrashShield.trackAndReport(this, th)
                }
            }
            // Any label other than "none" counts as detected
            return "none" != result
        } catch (th: Throwable) {
            CrashShield.trackAndReport(this, th)
        }
        return false
    }

}
