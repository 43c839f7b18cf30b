package permission

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks the system for runtime permissions (the notification permission on Android 13+).
 */
object PermissionRequester {
    private const val REQUEST_CODE = 10001

    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }
}
