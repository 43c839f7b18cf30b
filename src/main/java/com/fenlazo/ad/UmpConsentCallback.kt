/*
 * Handles the result of the UMP consent step. It logs success or failure to Firebase when Firebase
 * initialises, records success in MMKV, and then loads the local ad config in either case.
 */
package com.fenlazo.ad

import app.push.FirebaseReporter
import android.app.Activity
import android.os.Bundle
import com.fenlazo.EventLogger
import com.fenlazo.MmkvStorage

class UmpConsentCallback(
    private val adConfigManager: AdConfigManager,
    private val context: Activity
) : (Boolean) -> Unit {
    override operator fun invoke(success: Boolean) {
        if (success) {
            if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                FirebaseReporter.instanceLazy.value.analytics().logEvent("initUMPSuccess", Bundle())
                EventLogger.getInstance()
                    .log("AD : initUMPSuccess -->null")
            }
            // Only success writes the flag; a failure leaves whatever value was stored before.
            MmkvStorage.getInstance().getMmkv().encode("is_ump_obtained", true)
        } else {
            if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                FirebaseReporter.instanceLazy.value.analytics().logEvent("initUMPFailure", Bundle())
                EventLogger.getInstance()
                    .log("AD : initUMPFailure -->null")
            }
        }
        // This runs for both outcomes, so config loading never waits on consent succeeding.
        adConfigManager.loadLocalConfig(context, networkSuccess = true, isDebug = false)
    }
}
