package app.indexing

import android.hardware.SensorManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state of the Facebook codeless-events code copied into this package: whether codeless
 * indexing and app indexing are on, the shake trigger with its sensor manager, the view indexer of
 * the resumed activity, and whether the app activation was sent.
 */
class FacebookAppEvents private constructor() {
    companion object {
        @JvmField
        val INSTANCE = FacebookAppEvents()
        val enabled = AtomicBoolean(false)
        val appIndexingEnabled = AtomicBoolean(false)
        val trigger = ShakeDetector()
        var sensorManager: SensorManager? = null
        var viewIndexer: ViewTreeUploader? = null
        var activateSent = false
    }
}
