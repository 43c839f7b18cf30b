/*
 * Runs one of three background jobs chosen by kind: a billing feature probe, a locked step on an
 * f1.d_2, or a JPEG snapshot of a view. For kind 0 the I_2 target's f_3 connection is probed level
 * by level, first for subscriptions and then for in-app purchases; its flags and state are
 * updated, and a result is logged through g and delivered through I_2.a. The snapshot holds its
 * view only weakly, so the view can be collected before call runs.
 */
package app.dispatch

import D.I_2
import D.J_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfe
import com.google.android.gms.internal.play_billing.zzff
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Runs one of a few background operations: a billing support check (0),
 * a locked maintenance pass (1) or a view snapshot (2).
 * The [kind] selector picks which operation [call] performs.
 */
class BillingCheckTask(@JvmField val target: Any?, @JvmField val kind: Int) : Callable<Any?> {

    /** Captures [rootView] into a base64 JPEG via the [kind] = 2 path. */
    constructor(rootView: View) : this(WeakReference(rootView), 2)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                checkBillingSupport()
                return null
            }

            1 -> {
                val apiClient = target as f1.d_2
                // Holding the client's monitor keeps the null check on k and the n, g and l calls
                // together. m is reset only when g() returns true after n().
                synchronized(apiClient) {
                    if (apiClient.k != null) {
                        apiClient.n()
                        if (apiClient.g()) {
                            apiClient.l()
                            apiClient.m = 0
                        }
                    }
                }
                return null
            }

            else -> {
                val referenceView = target as WeakReference<*>
                val getPayload: View? = referenceView.get() as View?
                var str = ""
                // The view may have been collected since construction; the empty string then
                // stands for no snapshot.
                if (getPayload == null) {
                    return str
                }
                // Bitmap.createBitmap rejects a zero width or height, so a view that has not been
                // laid out also returns the empty string.
                if (getPayload.width == 0 || getPayload.height == 0) {
                    return str
                }
                // RGB_565 uses two bytes per pixel and JPEG quality 10 keeps the output small. For
                // example, a 1080x1920 view needs about 4 MB of bitmap before compression.
                val createBitmap =
                    Bitmap.createBitmap(getPayload.width, getPayload.height, Bitmap.Config.RGB_565)
                getPayload.draw(Canvas(createBitmap))
                val byteArrayOutputStream = ByteArrayOutputStream()
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                // 2 = Base64.NO_WRAP
                val encodeToString: String =
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                return encodeToString
            }
        }
    }

    /**
     * Probes the billing service for the highest feature level each product type
     * supports (subscriptions then in-app), updates the feature flags/levels, and
     * reports the result to the connection.
     */
    private fun checkBillingSupport() {
        val delayProgress2: I_2 = target as I_2
        // If c is already set under the b lock, the probe is skipped. The lock is released before
        // the service calls below.
        synchronized(delayProgress2.b) {
            if (delayProgress2.c) {
                return
            }
        }
        val bundle: Bundle?
        var responseCode = 0
        // last response code returned by the billing service
        var featureLevel = 3
        // TextUtils.isEmpty(null) returns true, so bundle stays null and every probe below goes
        // through zzq rather than zzc.
        if (TextUtils.isEmpty(null)) {
            bundle = null
        } else {
            bundle = bundleOf("accountName", null)
        }
        try {
            val packageName: String = delayProgress2.f_3.f_3.packageName
            // Tries subscription levels from 20 downward and keeps the first level answered with
            // 0. If no level down to 3 answers 0, subResponse becomes 0, j ends up false and the
            // code is 9.
            var subResponse = 20
            while (true) {
                if (subResponse < 3) {
                    subResponse = 0
                    break
                }
                if (bundle == null) {
                    featureLevel =
                        delayProgress2.f_3.h.zzq(subResponse, packageName, "subs")
                } else {
                    featureLevel =
                        delayProgress2.f_3.h.zzc(subResponse, packageName, "subs", bundle)
                }
                if (featureLevel == 0) {
                    zzb.zzi("BillingClient", "highestLevelSupportedForSubs: $subResponse")
                    break
                }
                subResponse--
            }
            delayProgress2.f_3.j = subResponse >= 3
            if (subResponse < 3) {
                zzb.zzi(
                    "BillingClient",
                    "In-app billing API does not support subscription on this device."
                )
                responseCode = 9
            } else {
                responseCode = 1
            }
            // The in-app probe descends the same way, but k is written only when a level answers
            // 0. If no level does, k keeps its earlier value.
            var subResponse2 = 20
            while (subResponse2 >= 3) {
                if (bundle == null) {
                    featureLevel =
                        delayProgress2.f_3.h.zzq(subResponse2, packageName, "inapp")
                } else {
                    featureLevel =
                        delayProgress2.f_3.h.zzc(subResponse2, packageName, "inapp", bundle)
                }
                if (featureLevel == 0) {
                    delayProgress2.f_3.k = subResponse2
                    zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: $subResponse2")
                    break
                }
                subResponse2--
            }
            // Each flag is true when the in-app level reaches its threshold. For example, k = 17
            // sets q, p, o, n, m and l and leaves s and r false.
            val subResponse1 = delayProgress2.f_3.k
            delayProgress2.f_3.s = subResponse1 >= 20
            delayProgress2.f_3.r = subResponse1 >= 19
            delayProgress2.f_3.q = subResponse1 >= 17
            delayProgress2.f_3.p = subResponse1 >= 16
            delayProgress2.f_3.o = subResponse1 >= 15
            delayProgress2.f_3.n = subResponse1 >= 14
            delayProgress2.f_3.m = subResponse1 >= 9
            delayProgress2.f_3.l = subResponse1 >= 6
            if (subResponse1 < 3) {
                zzb.zzj(
                    "BillingClient",
                    "In-app billing API version 3 is not supported on this device."
                )
                responseCode = 36
            }
            // featureLevel holds the last answer from the service, so 0 here means the in-app
            // probe succeeded and state b becomes 2. Otherwise b is reset and h is dropped.
            if (featureLevel == 0) {
                delayProgress2.f_3.b = 2
            } else {
                delayProgress2.f_3.b = 0
                delayProgress2.f_3.h = null
            }
        } catch (remoteException: Exception) {
            // Any exception resets the connection in the same way and sets code 42. featureLevel
            // keeps the last value returned before the failure, and that value alone picks the
            // report below.
            zzb.zzk(
                "BillingClient",
                "Exception while checking if billing is supported; try to reconnect",
                remoteException
            )
            delayProgress2.f_3.b = 0
            delayProgress2.f_3.h = null
            responseCode = 42
        }
        // Success logs a zzj(6) event through g.A and delivers J_2.i. Any other outcome logs a
        // failure event with responseCode and delivers J_2.a.
        if (featureLevel == 0) {
            val builder: zzfe = zzff.zzv()
            builder.zzj(6)
            delayProgress2.f_3.g.A(builder.zzc() as zzff)
            delayProgress2.a(J_2.i)
        } else {
            val result = J_2.a
            val L1 = com.bumptech.glide.LogHelper.failureEvent(responseCode, 6, result)
            delayProgress2.f_3.g.z(L1)
            delayProgress2.a(result)
        }
    }
}
