/*
 * Turns accelerometer-style readings into shake events: each update is scaled to units of standard
 * gravity, and when the overall force passes 2.3 g the attached listener's c() is called.
 */
package app.indexing

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.shield.CrashShield
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var shakeListener: a_2? =
        null
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isTracked(this)) {
            return
        }
        try {
        } catch (th: Throwable) {
            CrashShield.trackAndReport(this, th)
        }
    }

    /**
     * Does nothing when CrashShield reports this instance as tracked or when no listener is set;
     * any throwable goes to CrashShield.trackAndReport instead of escaping to the sensor callback.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isTracked(this)) {
            return
        }
        try {
            this.shakeListener?.let {
                val ax: Double = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val ay: Double = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val az: Double = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

                // Holds the vector length, not its square: a resting device gives about 1.0, while
                // raw values (15, 15, 9.81) give about 2.38 and fire the listener.
                val squaredGForce = sqrt(ax * ax + ay * ay + az * az)
                if (squaredGForce > 2.3) {
                    it.c()
                }
            }
        } catch (th: Throwable) {
            CrashShield.trackAndReport(this, th)
        }
    }
}
