/*
 * Runs one short job per instance, picked by type and applied to payload: a billing reset, queue
 * draining, service binding, a blocking GET, view fades, self-reposting tickers and guarded
 * callbacks. Types 6 and 9 pass this same runnable to postDelayed, so one instance keeps ticking
 * until its end condition is met and then stops reposting. Types 11 and 12 route every Throwable
 * into o2.a_2.a instead of letting it escape run. Each branch casts payload to the type it needs,
 * so a mismatched payload and type throw ClassCastException.
 */
package app.dispatch

import D.I_2
import D.J_2
import android.content.Context
import android.content.Intent
import android.view.View
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.rd.PageIndicatorView
import startup.StartupCostTimesUtils
import java.net.HttpURLConnection
import java.net.URL

/**
 * Lightweight multi-purpose [Runnable]. The [type] tag selects which
 * behaviour [run] performs:
 *
 *  - 0  resets the billing client and reports the result `J_2.k`.
 *  - 1  drains a work queue until the worker is stopped.
 *  - 2  calls `a.b()` on a `D1.a_2` holder.
 *  - 3  binds to the Ignite `IgniteRemoteService` in a guarded block.
 *  - 4  performs a GET on the payload URL and logs the response code.
 *  - 5  fades out an overlay view.
 *  - 6  steps a progress timer every 16 ms until it ends.
 *  - 7  invokes `R1.y_2.a()` on the holder and clears a flag.
 *  - 8  invokes `T1.m_2.a(value)` on the holder.
 *  - 9  steps a countdown view every 50 ms until it ends.
 *  - 10 reloads a native [MediaView] ad component.
 *  - 11 passes a `com.facebook.internal.O_2` key to `P_2`, guarded by `o2.a_2`.
 *  - 12 throws the payload as a `RuntimeException` cause, guarded by `o2.a_2`.
 *  - 13 fades out a [PageIndicatorView].
 *  - other reads the startup cost times and fails with a NullPointerException.
 */
class TaskRunner(
    /** The object the [type] branch operates on. */
    @JvmField val payload: Any?,
    /** Numeric task discriminator selecting the [run] branch. */
    @JvmField var type: Int
) : Runnable {

    /** Progress ticker for a countdown view ([type] = 9). */
    constructor(progressView: X1.d_2) : this(progressView, 9)

    /** Handles the given request key ([type] = 11). */
    constructor(key: com.facebook.internal.O_2) : this(key, 11)

    override fun run() {
        when (type) {
            0 -> {
                val holder = payload as I_2
                // State b is reset and h is dropped before the report, so J_2.k is delivered only
                // after the reset. The failure event carries code 24.
                holder.f_3.b = 0
                holder.f_3.h = null
                val result = J_2.k
                holder.f_3.g.z(com.bumptech.glide.LogHelper.failureEvent(24, 6, result))
                holder.a(result)
            }

            1 -> {
                val worker = payload as k1.c_2
                // The loop exits only when f becomes true. Each pass removes the head of d and
                // hands it to b.
                while (!worker.f) {
                    try {
                        worker.b(worker.d.remove() as k1.b_2)
                    } catch (ie: InterruptedException) {
                        // Restores the interrupt flag that the exception cleared; the loop
                        // continues unless f has been set.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            2 -> {
                (payload as D1.a_2).a.b()
            }

            3 -> {
                val service = payload as F1.b_2
                // The intent is built and bound while holding service.n. BIND_AUTO_CREATE creates
                // the service if needed, and service itself receives the connection callbacks. A
                // null context skips binding.
                synchronized(service.n) {
                    val intent = Intent()
                    intent.setClassName(service.j, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val context: Context? = service.g
                    if (context != null) {
                        context.bindService(intent, service, Context.BIND_AUTO_CREATE)
                    }
                }
            }

            4 -> {
                val str = payload as String
                var httpURLConnection: HttpURLConnection? = null
                try {
                    try {
                        R1.p_2.a("Connection to URL: %s", str)
                        val url = URL(str)
                        // setFollowRedirects is static and applies to every HttpURLConnection
                        // created in the process from then on.
                        HttpURLConnection.setFollowRedirects(true)
                        httpURLConnection = url.openConnection() as HttpURLConnection
                        httpURLConnection.connectTimeout = 5000
                        httpURLConnection.setRequestProperty("Connection", "close")
                        httpURLConnection.requestMethod = "GET"
                        // The connection will be established after this call
                        R1.p_2.a(
                            "Response code: %d, for URL: %s",
                            httpURLConnection.responseCode,
                            str
                        )
                    } catch (e: Exception) {
                        // Failures are logged with the URL, the exception message and its
                        // toString, and they are not rethrown.
                        val objArr = arrayOf<Any?>(str, e.message, e.toString())
                        val eVar = R1.e_2.error
                        R1.p_2.a.a(eVar, "Utils", "%s: %s: %s", *objArr)
                    }
                } finally {
                    try {
                        // httpURLConnection stays null when the URL is malformed or openConnection
                        // fails. Errors thrown by disconnect are ignored.
                        httpURLConnection?.disconnect()
                    } catch (unused: Exception) {
                    }
                }
            }

            5 -> {
                val overlay = payload as R1.s_2
                overlay.d = false
                val view: View? = overlay.b
                if (view != null && overlay.c != null) {
                    // withLayer draws the view in a hardware layer during the 400 ms fade, and
                    // listener f receives the animation callbacks. d has already been cleared even
                    // when no fade runs.
                    view.animate().alpha(0.0f).setDuration(400L).setListener(overlay.f).withLayer()
                }
            }

            6 -> {
                val timer = payload as R1.w_2
                // Each tick adds 16 ms, capped at e. While the view is hidden, elapsed does not
                // advance, but the timer is still reposted. For example, e = 5000 and f = 4990
                // give elapsed 5000, percent 100 and 5 of 5 seconds, where integer division
                // truncates.
                var elapsed = timer.f
                if (timer.a.isShown) {
                    elapsed = Math.min(timer.e, elapsed + 16L)
                    timer.f = elapsed
                    val duration = timer.e
                    val percent = elapsed * 100.0f / duration
                    val mraidCallback = timer.b as com.explorestack.iab.mraid.r_2
                    val totalSeconds = (duration / 1000L).toInt()
                    val elapsedSeconds = (elapsed / 1000L).toInt()
                    val progress = mraidCallback.b.H
                    if (progress != null) {
                        progress.i(percent, elapsedSeconds, totalSeconds)
                    }
                }
                // Reaching e stops reposting and runs H.h() if H exists. p() runs only when k.k is
                // false, z is set and v is positive.
                if (elapsed >= timer.e) {
                    val mraidView = (timer.b as com.explorestack.iab.mraid.r_2).b
                    val closeControl = mraidView.H
                    if (closeControl != null) {
                        closeControl.h()
                    }
                    if (!mraidView.k.k.get() && mraidView.z && mraidView.v > 0.0f) {
                        mraidView.p()
                    }
                } else {
                    timer.a.postDelayed(this, 16L)
                }
            }

            7 -> {
                val controller = payload as R1.y_2
                controller.a()
                controller.k = false
            }

            8 -> {
                val task = payload as T1.m_2
                task.a(task.f)
            }

            9 -> {
                val progressView = payload as X1.d_2
                if (progressView.d != null) {
                    // Ticks every 50 ms. While d is null nothing runs and nothing is reposted.
                    var longValue = progressView.b.d
                    if (progressView.isShown) {
                        longValue += 50
                        progressView.b.d = longValue
                        // Percent uses long division and the remaining seconds round up. For
                        // example, c = 3000 with 1250 elapsed gives 41 and ceil(1.75) = 2.
                        progressView.d.j(
                            (100 * longValue / progressView.b.c).toInt(),
                            Math.ceil(((progressView.b.c - longValue) / 1000.0)).toInt()
                        )
                    }
                    // At or past c the ticker stops and runs f(). g.a() follows only when b.b is
                    // positive and g exists.
                    if (longValue >= progressView.b.c) {
                        progressView.f()
                        if (progressView.b.b > 0.0f && progressView.g != null) {
                            progressView.g!!.a()
                        }
                    } else {
                        progressView.postDelayed(this, 50)
                    }
                }
            }

            10 -> {
                val mediaViewLayout = payload as MediaView
                // The old views and component API are dropped first. A new media view API is then
                // created for the stored context, attached, and only then initialized with this
                // view.
                mediaViewLayout.removeAllViews()
                mediaViewLayout.mAdComponentViewApi = null
                mediaViewLayout.mMediaViewApi = DynamicLoaderFactory
                    .makeLoader(mediaViewLayout.mConstructorParams.context)
                    .createMediaViewApi()
                mediaViewLayout.attachAdComponentViewApi(mediaViewLayout.mMediaViewApi)
                mediaViewLayout.mMediaViewApi
                    .initialize(mediaViewLayout.mConstructorParams, mediaViewLayout)
            }

            11 -> {
                // o2.a_2.b(this) is checked both before and inside the try, and any Throwable from
                // P_2.a is passed to o2.a_2.a.
                if (!o2.a_2.b(this)) {
                    try {
                        if (!o2.a_2.b(this)) {
                            try {
                                com.facebook.internal.P_2.a(payload as com.facebook.internal.O_2)
                            } catch (th: Throwable) {
                                o2.a_2.a(this, th)
                            }
                        }
                    } catch (th: Throwable) {
                        o2.a_2.a(this, th)
                    }
                }
            }

            12 -> if (!o2.a_2.b(this)) {
                try {
                    // The cast is inside the try, so the ClassCastException from a payload that is
                    // not a Throwable is also reported through o2.a_2.a.
                    throw RuntimeException(payload as Throwable)
                } catch (th2: Throwable) {
                    o2.a_2.a(this, th2)
                }
            }

            13 -> {
                val pageIndicatorView = payload as PageIndicatorView
                pageIndicatorView.b.d()
                // Cancelling first stops any running animation before the 250 ms fade starts.
                pageIndicatorView.animate().cancel()
                pageIndicatorView.animate().alpha(0.0f).setDuration(250)
            }

            else -> {
                com.google.android.gms.internal.measurement.a_2.n(payload)
                if (StartupCostTimesUtils.startRecord == null) {
                    System.nanoTime()
                }
                val collection = StartupCostTimesUtils.costTimesMap.values
                collection.toList()
                throw NullPointerException()
            }
        }
    }
}
