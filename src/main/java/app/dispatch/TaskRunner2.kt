package app.dispatch

import adcommon.AdError
import adcommon.PlaybackMode
import android.app.Activity
import android.graphics.Point
import android.os.StrictMode
import android.util.Log
import callbacks.CompletionCallback
import com.explorestack.iab.vast.activity.VastView
import com.explorestack.iab.vast.processor.VastAd
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.liulishuo.filedownloader.message.MessageSnapshot
import download.MessageDispatcher
import download.MessageReceiver
import events.ServiceEvent
import executor.ExecutorThreadFactory
import handlers.CompletionHandler
import ignite.IgniteAuthenticationComponent
import java.util.LinkedList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.Future
import logging.Logger
import messaging.BillingEventLogger
import messaging.PostHandler
import messaging.QueuedPost
import org.json.JSONObject
import pl.droidsonroids.gif.GifInfoHandle
import pl.droidsonroids.gif.GifTextureView
import registry.Registry
import reporting.ErrorReporter
import reporting.ErrorType
import app.media.SafeToast
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bumptech.glide.LogHelper
import strategy.ThrowableStrategy
import tasks.CompletionTask
import app.media.MainThread
import vast.VastLoadListener
import vast.VastLoadRequest
import vast.VastPlaybackListener

// One runnable type for many small tasks; "type" selects what run() does.
class TaskRunner2 : Runnable {
    @JvmField
    val type: Int

    @JvmField
    var payload: Any?

    @JvmField
    val target: Any?

    constructor(type: Int, payload: Any?, target: Any?) {
        this.type = type
        this.payload = payload
        this.target = target
    }

    /**
     * Same fields as the other constructor; only the argument order differs.
     */
    constructor(target: Any?, payload: Any?, type: Int) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    /**
     * Builds type 23 with a fresh registry.
     */
    constructor(poster: PostHandler) {
        type = 23
        target = poster
        payload = Registry(7)
    }

    /**
     * Builds type 5, so the runnable runs with throwables swallowed.
     */
    constructor(executor: SafeToast, mRunnable: Runnable?) {
        type = 5
        target = executor
        payload = mRunnable
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
    override fun run() {
        var attempts = 0
        when (type) {
            0 -> {
                val client = payload as BillingClient
                val listener = target as androidx.privacysandbox.ads.adservices.java.internal.a_2
                val logger: BillingEventLogger = client.logger
                val result = D.J_2.k
                // Each timeout is logged before the listener hears of it.
                logger.log(LogHelper.failureEvent(24, 7, result))
                // A timeout reports an empty list, never null.
                listener.b(result, ArrayList<Any>())
            }
            1 -> {
                val client = payload as BillingClient
                val listener = target as AcknowledgePurchaseResponseListener
                val logger: BillingEventLogger = client.logger
                val result = D.J_2.k
                logger.log(LogHelper.failureEvent(24, 3, result))
                listener.onAcknowledgePurchaseResponse(result)
            }
            2 -> {
                val client = payload as BillingClient
                val listener = target as PurchasesResponseListener
                val logger: BillingEventLogger = client.logger
                val result = D.J_2.k
                logger.log(LogHelper.failureEvent(24, 9, result))
                val items = zzu.zzk<Purchase>()
                listener.onQueryPurchasesResponse(result, items)
            }
            3 -> {
                val task = payload as Future<*>
                val onTimeout = target as Runnable?
                if (!task.isDone && !task.isCancelled) {
                    task.cancel(true)
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!")
                    if (onTimeout != null) {
                        onTimeout.run()
                    }
                }
            }
            4 -> {
                val client = payload as BillingClient
                val result = target as BillingResult
                if (client.purchasesUpdatedListener != null) {
                    (client.purchasesUpdatedListener as androidx.core.view.inputmethod.a_2)
                        .onPurchasesUpdated(result, null)
                } else {
                    // Without a listener the result is dropped after this warning.
                    zzb.zzj("BillingClient",
                        "No valid listener is set in BroadcastManager")
                }
            }
            5 -> try {
                (payload as Runnable).run()
            } catch (e: Throwable) {
                // Throwables from the wrapped runnable are printed and swallowed; run() never
                // throws here.
                e.printStackTrace()
            }
            6 -> {
                // The lowered priority stays on this thread after the runnable returns.
                android.os.Process.setThreadPriority(10)
                (payload as Runnable).run()
            }
            7 -> (target as ExecutorThreadFactory).let {
                // The policy is set on the current worker thread, so network access on it ends the
                // process for as long as that thread lives.
                if (it.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (e: Throwable) {
                    // Kind 6 swallows the throwable; any kind other than 6 or 7 rethrows it
                    // wrapped, out of run().
                    when ((it.uncaughtThrowableStrategy as ThrowableStrategy).kind) {
                        6 -> {}
                        7 -> if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                        }
                        else -> throw RuntimeException("Request threw uncaught throwable", e)
                    }
                }
            }
            8 -> (target as IgniteAuthenticationComponent).let {
                val version = if (it.isServiceBound()) {
                    try {
                        com.bumptech.glide.e_2.c(JSONObject(it.service.version()))
                    } catch (e: Exception) {
                        ErrorReporter.report(
                            ErrorType.ONE_DT_GENERAL_ERROR,
                            e
                        )
                        Logger.log(
                            "%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent",
                            e.toString()
                        )
                        // Any failure reading or parsing the version gives the same empty, false
                        // value as an unbound service.
                        ServiceVersion("", false)
                    }
                } else ServiceVersion("", false)
                it.serviceVersion = version
                // Posted only after serviceVersion is assigned, so the continuation sees the
                // resolved value.
                MainThread.mainHandler.post(payload as Runnable)
            }
            9 -> {
                val hitTimeout = com.explorestack.iab.mraid.b_2(this, 0)
                (target as com.explorestack.iab.mraid.c_2).let {
                    val controller = it.h
                    val point = payload as Point
                    // Coordinates are interpolated as integers straight into the script call.
                    val x = point.x
                    val y = point.y
                    // The click is injected only while controller.k is false; the hit timeout is
                    // then kept in controller.t and posted after 150 ms.
                    if (!controller.k.get()) {
                        it.g.g(
                            "(function click(x, y) {" +
                                    "var ev = new MouseEvent('click', {" +
                                    "    'view': window," +
                                    "    'bubbles': true," +
                                    "    'cancelable': true," +
                                    "    'screenX': x," +
                                    "    'screenY': y" +
                                    "});" +
                                    "var el = document.elementFromPoint(x, y);" +
                                    "if (el !== null) {" +
                                    "      el.dispatchEvent(ev);" + " }" +
                                    "})($x, $y)"
                        )
                        controller.t = hitTimeout
                        controller.postDelayed(hitTimeout, 150L)
                    }
                }
            }
            10 -> (target as VastLoadRequest).let {
                it.playbackSession?.run {
                    val err = payload as AdError
                    val view = this.c as VastView
                    val listener: VastPlaybackListener? = view.x
                    val message = "Error loading video after showing with ${this.b as PlaybackMode} - $err"
                    // The load error is wrapped as code 5 with the playback mode in the message;
                    // nothing happens without a playback session.
                    val failure = AdError(5, message)
                    if (listener != null) {
                        listener.onShowFailed(view, it, failure)
                    }
                    if (listener != null) {
                        // The same listener gets the show failure first, then a finish flagged
                        // false.
                        listener.onFinish(view, it, false)
                    }
                }
            }
            11 -> (payload as VastLoadListener).onVastLoaded(target as VastLoadRequest)
            12 -> (target as VastLoadRequest).let {
                it.playbackSession?.run {
                    val ad = payload as VastAd
                    (this.c as VastView).e(it, ad, this.a)
                }
            }
            13 -> (target as Registry).let {
                val event = payload as ServiceEvent?
                if (event == null) {
                    // A null event is rejected before any listener lookup.
                    throw IllegalArgumentException("event must not be null!")
                }
                // Double-checked lookup: if the listener list is still absent under the lock, the
                // event is dropped without dispatch.
                var list = (it.eventListeners as HashMap<*, *>)["event.service.connect.changed"] as LinkedList<*>?
                if (list == null) {
                    // Look again while holding the lock for this event name.
                    synchronized("event.service.connect.changed".intern()) {
                        list = (it.eventListeners as HashMap<*, *>)["event.service.connect.changed"] as LinkedList<*>?
                        if (list == null) {
                            return
                        }
                    }
                }
                Registry.dispatch(list, event)
            }
            14 -> (target as MessageDispatcher).let {
                (it.host.receiver as MessageReceiver).receive(payload as MessageSnapshot)
                // The receiver gets the snapshot before its id leaves pendingIds.
                it.pendingIds.remove((payload as MessageSnapshot).id)
            }
            15 -> (target as com.unity3d.scar.adapter.common.h_2).let {
                val activity = payload as Activity
                it.c.a(activity)
            }
            16 -> (payload as CompletionTask).complete(null)
            17 -> (payload as CompletionCallback).complete(null)
            18 -> (payload as CompletionHandler).complete(null)
            19 -> {
                (payload as io.reactivex.rxjava3.internal.schedulers.v_2).f = true
                (target as io.reactivex.rxjava3.internal.schedulers.w_2).b
                    .remove(payload as io.reactivex.rxjava3.internal.schedulers.v_2)
            }
            20 -> with(target as CancellableContinuation<Unit>) { (payload as CoroutineDispatcher).resumeUndispatched(Unit) }
            21 -> with(payload as CancellableContinuation<Unit>) { (target as HandlerDispatcher).resumeUndispatched(Unit) }
            22 -> {
                // Runs queued tasks in a row; after 16 of them, hands over to the dispatcher if it asks for a dispatch.
                var queue: kotlinx.coroutines.internal.t_2
                do {
                    try {
                        (payload as Runnable).run()
                    } catch (e: Throwable) {
                        // A throwing task is passed to the handler and the loop goes on, so one
                        // failure does not stop the rest of the queue.
                        handleCoroutineException(EmptyCoroutineContext, e)
                    }
                    queue = target as kotlinx.coroutines.internal.t_2
                    // An empty queue ends the run without re-dispatching.
                    val next = queue.j() ?: return
                    // Storing the dequeued task in payload means a re-dispatch of this runner
                    // resumes with that task, so nothing taken from the queue is lost.
                    payload = next
                } while (++attempts < 16 || !queue.b.isDispatchNeeded(queue))
                queue.b.dispatch(queue, this)
            }
            23 -> {
                val post: QueuedPost? = (payload as Registry).nextPost()
                // Each run consumes exactly one queued post; an empty queue is an error, not a
                // no-op.
                if (post == null) {
                    throw IllegalStateException("No pending post available")
                }
                (target as PostHandler).handle(post)
            }
            else -> {
                // Any type not matched above, including negatives, lands here.
                val textureView = payload as GifTextureView
                val gifInfoHandle: GifInfoHandle = (target as pl.droidsonroids.gif.h_2).c
                textureView.c(gifInfoHandle)
            }
        }
    }
}
