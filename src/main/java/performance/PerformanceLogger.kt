package performance

import android.os.Bundle
import app.push.FirebaseReporter
import com.fenlazo.EventLogger

/**
 * Reports one step of the purchase funnel as a Firebase event named after the step, with its
 * outcome, its duration in milliseconds and the product.
 */
object PerformanceLogger {
    @JvmStatic
    fun report(name: String, success: Boolean, elapsedMs: Long, productId: String?, extra: Any?) {
        val bundle = Bundle()
        bundle.putInt("success", if (success) 1 else 0)
        bundle.putLong("cost", elapsedMs)
        bundle.putString("sku", productId ?: "")
        if (extra != null) {
            bundle.putString("extra", extra.toString())
        }
        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
            FirebaseReporter.instanceLazy.value.analytics().logEvent(name, bundle)
            EventLogger.getInstance().log("Firebase : $name -->$bundle")
        }
    }
}
