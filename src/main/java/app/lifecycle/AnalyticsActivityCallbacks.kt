/*
 * Forwards Android activity lifecycle callbacks to one of three analytics paths, chosen by the
 * constructor's kind: Adjust resume and pause calls, purchase-related tasks posted to the Facebook
 * SDK executor, or the full app-events path. The app-events path keeps shared counters and the
 * current activity in AppEventsState. It starts codeless view indexing and an accelerometer
 * listener on resume and stops them on pause. It also queues timing tasks on AppEventsState's
 * single-thread executor, so resume and pause work runs in callback order. Each feature block runs
 * only while CrashShield.isTracked returns false for its owner, and a Throwable escaping the block
 * goes to trackAndReport instead of the lifecycle caller.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.hardware.SensorManager
import android.os.Bundle

import app.billing.BillingState
import app.billing.PurchaseTracker
import app.consent.ConsentDialogHost
import app.consent.ConsentFeature
import app.consent.ConsentRegistry
import app.events.ActivityPauseTask
import app.events.AppEventsState
import app.indexing.ActivityRegistry
import app.indexing.FacebookAppEvents
import app.indexing.ViewTreeUploader
import app.logging.DebugLogger
import app.shield.CrashShield
import app.tracking.ActivityTracker

import androidx.privacysandbox.ads.adservices.java.internal.a_2

import com.adjust.sdk.Adjust
import com.amazon.device.ads.TaggedTask
import com.applovin.impl.ActivityResumedTask
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventQueue
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

import java.lang.ref.WeakReference

// Lifecycle callbacks for Adjust (KIND_ADJUST), purchase event logging
// (KIND_PURCHASE_EVENTS) and Facebook app events (any other kind).
class AnalyticsActivityCallbacks(private val kind: Int) : Application.ActivityLifecycleCallbacks {

    // ── Lifecycle hooks ─────────────────────────────────────────────────────

    override fun onActivityResumed(activity: Activity) {
        // kind never changes after construction, so an instance takes the same branch in every
        // callback.
        when (kind) {
            KIND_ADJUST -> {
                Adjust.onResume()
            }

            KIND_PURCHASE_EVENTS -> {
                try {
                    // The task goes to the SDK executor rather than running on the main thread. An
                    // exception while submitting it is swallowed, so the task is then simply not
                    // run.
                    FacebookSdk.getExecutor().execute(TaggedTask(10))
                } catch (e: Exception) {
                }
            }

            else -> {
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityResumed")
                // Held weakly so that the shared state does not keep a finished activity
                // reachable.
                AppEventsState.currentActivity = WeakReference(activity)
                // Paired with the decrement in onActivityPaused, which clamps the count at zero.
                AppEventsState.resumedCount.incrementAndGet()
                AppEventsState.refresh()
                // One timestamp serves both lastResumeTime and ActivityResumedTask, so they agree
                // on the resume instant.
                val now = System.currentTimeMillis()
                AppEventsState.lastResumeTime = now
                val activityName = Utility.getActivityName(activity)

                // Start view indexing through the accelerometer when codeless events are enabled.
                if (!CrashShield.isTracked(FacebookAppEvents::class.java)) {
                    try {
                        if (FacebookAppEvents.enabled.get()) {
                            ActivityRegistry.shared.getInstance().add(activity)
                            val applicationContext = activity.applicationContext
                            val appId = FacebookSdk.getApplicationId()
                            // Reads only already-fetched settings. Null settings make
                            // codelessEnabled false, so no sensor or indexer work happens.
                            val settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId)
                            val codelessEnabled = settings?.codelessEventsEnabled == true
                            val instance = FacebookAppEvents.INSTANCE
                            if (!codelessEnabled) {
                                CrashShield.isTracked(instance)
                                CrashShield.isTracked(instance)
                            } else {
                                // When no sensor manager is returned, indexing is skipped for this
                                // resume.
                                val sensorManager = applicationContext.getSystemService("sensor") as SensorManager?
                                if (sensorManager != null) {
                                    FacebookAppEvents.sensorManager = sensorManager
                                    // Type 1 is Sensor.TYPE_ACCELEROMETER.
                                    val accelerometer = sensorManager.getDefaultSensor(1)
                                    val viewIndexer = ViewTreeUploader(activity)
                                    // Stored on the shared object so onActivityPaused can cancel
                                    // this indexer's timer. Each indexing resume replaces the
                                    // previous indexer.
                                    FacebookAppEvents.viewIndexer = viewIndexer
                                    val trigger = FacebookAppEvents.trigger
                                    val listener = a_2(6, settings, appId)
                                    if (!CrashShield.isTracked(trigger)) {
                                        try {
                                            // The listener is set before the trigger is registered
                                            // with the sensor, so the first reading already has a
                                            // listener.
                                            trigger.shakeListener = listener
                                        } catch (e: Throwable) {
                                            CrashShield.trackAndReport(trigger, e)
                                        }
                                    }
                                    // 2 is SensorManager.SENSOR_DELAY_UI. onActivityPaused
                                    // unregisters this same trigger, pairing each registration
                                    // with a pause.
                                    sensorManager.registerListener(trigger, accelerometer, 2)
                                    // codelessEnabled was true to reach this branch, so with
                                    // non-null settings the current UI tree is sent at once.
                                    if (settings != null && settings.codelessEventsEnabled) {
                                        viewIndexer.sendUiTree()
                                    }
                                    CrashShield.isTracked(instance)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.trackAndReport(FacebookAppEvents::class.java, e)
                    }
                }

                if (!CrashShield.isTracked(ConsentFeature::class.java)) {
                    try {
                        // This inner catch swallows any Exception from the consent check. Only
                        // Throwables that are not Exceptions reach the outer handler and
                        // trackAndReport.
                        try {
                            if (ConsentFeature.enabled) {
                                // Tracking starts only when the feature is enabled and at least
                                // one rule exists. Copying into a HashSet does not change whether
                                // the collection is empty.
                                if (!HashSet(ConsentRegistry.rules()).isEmpty()) {
                                    ConsentDialogHost.host.startTracking(activity)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShield.trackAndReport(ConsentFeature::class.java, e)
                    }
                }

                // Runs on every resume whatever happened above, because the indexing and consent
                // blocks catch their own failures.
                ActivityTracker.track(activity)
                PurchaseTracker.start()

                val applicationContext = activity.applicationContext
                // Queued on the same single-thread executor as the pause and create tasks, so they
                // execute in the order the callbacks fired.
                AppEventsState.singleThreadExecutor.execute(ActivityResumedTask(applicationContext, activityName, now))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            KIND_ADJUST -> {
                // Counterpart of Adjust.onResume in onActivityResumed.
                Adjust.onPause()
            }

            KIND_PURCHASE_EVENTS -> { /* no-op */
            }

            else -> {
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityPaused")
                val resumedCount = AppEventsState.resumedCount
                // Example: the count is 0, a pause decrements it to -1, and the count is reset to
                // 0. A count of 2 simply drops to 1.
                if (resumedCount.decrementAndGet() < 0) {
                    resumedCount.set(0)
                }
                // Refreshed after the count changes, just as onActivityResumed refreshes after
                // incrementing.
                AppEventsState.refresh()
                // The time is taken before indexing teardown, so the pause task gets the callback
                // time rather than the time after cleanup.
                val now = System.currentTimeMillis()
                val activityName = Utility.getActivityName(activity)

                // Stop view indexing and the accelerometer listener.
                if (!CrashShield.isTracked(FacebookAppEvents::class.java)) {
                    try {
                        if (FacebookAppEvents.enabled.get()) {
                            ActivityRegistry.shared.getInstance().remove(activity)
                            val viewIndexer = FacebookAppEvents.viewIndexer
                            // The timer is cancelled only while the indexer's activity reference
                            // is still set. Once that reference is cleared, the timer is left
                            // alone.
                            if (viewIndexer != null && !CrashShield.isTracked(viewIndexer)) {
                                try {
                                    if (viewIndexer.activityRef.get() != null) {
                                        try {
                                            viewIndexer.timer?.cancel()
                                            // Cleared so a later pause has no timer left to
                                            // cancel.
                                            viewIndexer.timer = null
                                        } catch (e: Exception) {
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.trackAndReport(viewIndexer, e)
                                }
                            }
                            // Does nothing while no sensor manager has been stored by a codeless
                            // resume.
                            FacebookAppEvents.sensorManager?.unregisterListener(FacebookAppEvents.trigger)
                        }
                    } catch (e: Throwable) {
                        CrashShield.trackAndReport(FacebookAppEvents::class.java, e)
                    }
                }

                // Runs on the same executor as ActivityResumedTask, after any resume task queued
                // earlier.
                AppEventsState.singleThreadExecutor.execute(ActivityPauseTask(now, activityName, 0))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            KIND_ADJUST -> { /* no-op */
            }

            KIND_PURCHASE_EVENTS -> { /* no-op */
            }

            else -> {
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityCreated")
                // Executed on AppEventsState's executor, ahead of any resume task the same
                // activity queues later.
                AppEventsState.singleThreadExecutor.execute(TaggedTask(13))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            KIND_ADJUST -> { /* no-op */
            }

            KIND_PURCHASE_EVENTS -> { /* no-op */
            }

            else -> {
                // Incremented here and decremented in onActivityStopped with no clamp, so it holds
                // started minus stopped callbacks.
                AppEventsState.foregroundCount++
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityStarted")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            KIND_ADJUST -> { /* no-op */
            }

            KIND_PURCHASE_EVENTS -> {
                try {
                    // Comparing with true treats a null proxyFlag as false. The task is posted
                    // only when the billing library's proxy activity stops.
                    if (BillingState.proxyFlag == true &&
                        activity.localClassName == "com.android.billingclient.api.ProxyBillingActivity"
                    ) {
                        FacebookSdk.getExecutor().execute(TaggedTask(9))
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityStopped")
                // Posted to AppEventQueue's own executor, not to AppEventsState's.
                if (!CrashShield.isTracked(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.singleThreadExecutor.execute(TaggedTask(6))
                    } catch (e: Throwable) {
                        CrashShield.trackAndReport(AppEventQueue::class.java, e)
                    }
                }
                // Decremented after the queue task is submitted, and even when CrashShield skipped
                // that block.
                AppEventsState.foregroundCount--
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            KIND_ADJUST -> { /* no-op */
            }

            KIND_PURCHASE_EVENTS -> { /* no-op */
            }

            else -> {
                // Logging only. Nothing is written to outState.
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivitySaveInstanceState")
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            KIND_ADJUST -> { /* no-op */
            }

            KIND_PURCHASE_EVENTS -> { /* no-op */
            }

            else -> {
                DebugLogger.log(LoggingBehavior.APP_EVENTS, AppEventsState.TAG, "onActivityDestroyed")
                if (!CrashShield.isTracked(FacebookAppEvents::class.java)) {
                    try {
                        val registry = ActivityRegistry.shared.getInstance()
                        if (!CrashShield.isTracked(registry)) {
                            try {
                                // trackedActivities is keyed by hashCode here, so removal only
                                // matches an entry stored under this activity's hash.
                                registry.trackedActivities.remove(activity.hashCode())
                            } catch (e: Throwable) {
                                CrashShield.trackAndReport(registry, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.trackAndReport(FacebookAppEvents::class.java, e)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Any kind other than these two values selects the app-events branch.
         */
        const val KIND_ADJUST = 0
        const val KIND_PURCHASE_EVENTS = 1
    }
}
