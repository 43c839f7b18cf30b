/*
 * Uploads the current UI component tree in the background and applies the server's answer.
 * sendUiTree wraps a UiTreeTask in a DispatchRunnable and hands it to the executor from D_2.d().
 * handleResponse then reads the JSON result, remembering the sent tree on success and copying the
 * is_app_indexing_enabled value into FacebookAppEvents.appIndexingEnabled. sendUiTree,
 * handleResponse and logTag check CrashShield first, so once it reports this object as tracked
 * they return without work, and their throwables are reported rather than thrown.
 */
package app.indexing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.pixel.create.DispatchRunnable
import app.shared.LogWriter
import app.shield.CrashShield
import com.facebook.D_2
import com.facebook.O_2
import com.facebook.T_2
import com.facebook.V_2
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.RejectedExecutionException
import org.json.JSONException
import org.json.JSONObject

class ViewTreeUploader(activity: Activity) {
    /**
     * Held weakly so that a pending upload does not keep the activity from being
     * garbage-collected.
     */
    val activityRef: WeakReference<Activity>
    val handler: Handler
    /**
     * Set only in handleResponse after the server answers with success "true", so it holds the
     * last tree the server accepted.
     */
    var lastUiTree: String? = null
    var timer: Timer? = null

    init {
        activityRef = WeakReference<Activity>(activity)
        handler = Handler(Looper.getMainLooper())
    }

    fun sendUiTree() {
        if (!CrashShield.isTracked(this)) {
            try {
                val uiTreeTask = UiTreeTask(this)
                try {
                    // If the executor refuses the task, the RejectedExecutionException is
                    // swallowed and this call uploads nothing.
                    D_2.d().execute(DispatchRunnable(25, this, uiTreeTask))
                } catch (ignored: RejectedExecutionException) {
                }
            } catch (th: Throwable) {
                CrashShield.trackAndReport(this, th)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = ViewTreeUploader::class.java.getCanonicalName() ?: ""

        @JvmStatic
        val logTag: String?
            get() {
                if (CrashShield.isTracked(ViewTreeUploader::class.java)) {
                    return null
                }
                return try {
                    TAG
                } catch (th: Throwable) {
                    CrashShield.trackAndReport(ViewTreeUploader::class.java, th)
                    null
                }
            }
    }

    fun handleResponse(response: O_2?, uiTree: String?) {
        if (CrashShield.isTracked(this)) {
            return
        }
        if (response != null) {
            try {
                val graphResponse: T_2 = response.c()
                try {
                    val jSONObject: JSONObject? = graphResponse.b
                    if (jSONObject != null) {
                        // optString yields an empty string for a missing key, so only an explicit
                        // success value of "true", boolean or string, records the tree.
                        if ("true" == jSONObject.optString("success")) {
                            LogWriter.log(
                                V_2.APP_EVENTS,
                                TAG,
                                "Successfully send UI component tree to server"
                            )
                            this.lastUiTree = uiTree
                        }
                        if (jSONObject.has("is_app_indexing_enabled")) {
                            // getBoolean accepts a boolean or the strings "true" and "false"; any
                            // other value throws JSONException, which is caught below, so the flag
                            // stays unchanged.
                            val isAppIndexingEnabled = jSONObject.getBoolean("is_app_indexing_enabled")
                            if (!CrashShield.isTracked(FacebookAppEvents::class.java)) {
                                try {
                                    FacebookAppEvents.appIndexingEnabled.set(isAppIndexingEnabled)
                                } catch (th: Throwable) {
                                    CrashShield.trackAndReport(FacebookAppEvents::class.java, th)
                                }
                            }
                        }
                    } else {
                        "Error sending UI component tree to Facebook: " + graphResponse.c
                    }
                } catch (e: JSONException) {
                }
            } catch (th: Throwable) {
                CrashShield.trackAndReport(this, th)
            }
        }
    }
}
