/*
 * Runs one deferred action chosen by caseId: each branch casts owner and data to the types it
 * expects and then works on them, so every id must be paired with matching objects or the cast
 * throws ClassCastException. The class keeps no state beyond its three constructor values; the
 * branches read and change state held by the objects passed in or by static members of other
 * classes. Many later branches share one guard pattern: they return at once when
 * CrashShield.isTracked is true for a class, and hand any caught Throwable to
 * CrashShield.trackAndReport for that same class.
 */
package app.pixel.create

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.EditText

import app.active.CollectionViewHolder
import app.billing.BillingClientWrapper
import app.cooperate.CooperateStore
import app.fill.FillHandler
import app.gateway.CustomEventForwarder
import app.gateway.EventGateway
import app.gateway.GatewayEventType
import app.graph.ActivityJsonBuilder
import app.graph.ActivityType
import app.indexing.IndexingEvents
import app.indexing.IndexingRequests
import app.indexing.ViewTreeUploader
import app.media.ImageUtils
import app.result.render.ReplayRenderContext
import resultui.PixelReplayFrames
import app.settings.EventsSettings
import app.shield.CrashShield
import app.store.AppStore
import app.three.data.CameraParams
import app.three.data.PixelColor3D
import app.three.data.TouchData
import app.three.touch.PixelTouchListener
import app.touch.PixelEditTouchHandler
import app.tracking.EditTextTracker

import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.imp.DifficultyLayoutManager
import com.bradalix.pixel.business.create.imp.ImportFragment
import com.bradalix.pixel.business.edit.EditImageActivity
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.business.edit.three.widget.PixelColor3DAdapter
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.business.edit.widget.EditLoadingView
import com.bradalix.pixel.business.edit.widget.PixelColorAdapter
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.business.quests.DailyQuests7DayView
import com.bradalix.pixel.business.quests.DailyQuestsPopView
import com.bradalix.pixel.business.result.widget.PixelReplayView
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.dialog.RecommendDialog
import com.bradalix.pixel.common.model.active.ActiveItemImage
import com.bradalix.pixel.common.model.cooperate.CooperateStep
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import com.facebook.AccessToken
import com.facebook.D_2
import com.facebook.J_2
import com.facebook.Q_2
import com.facebook.S_2
import com.facebook.T_2
import com.facebook.appevents.B_2
import com.facebook.appevents.cloudbridge.q_2
import com.facebook.appevents.l_2
import com.facebook.appevents.m_2
import com.facebook.appevents.n_2
import com.facebook.appevents.o_2
import com.facebook.appevents.p_2
import com.facebook.appevents.r_2
import com.facebook.appevents.t_2
import com.facebook.internal.h0_2
import com.facebook.internal.y_2
import com.facebook.w_2
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred actions, chosen by [caseId], on the captured [owner] and [data].
 */
class DispatchRunnable(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val data: Any?,
) : Runnable {
    /**
     * The id picks exactly one branch and nothing is returned; an id that matches no listed value
     * falls to the else branch, which still casts owner and so throws if owner is not an r_2.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val target = owner as ImportFragment
                val arg = data as DifficultyLayoutManager
                // Scrolls to the top before the listener is attached; the !! throws
                // NullPointerException if the fragment has no recycler view yet.
                target.recyclerView!!.scrollToPosition(0)
                arg.importListener = ImportLayoutCallback(target)
            }
            1 -> {
                val target = owner as CollectionViewHolder
                val arg = data as ActiveItemImage
                target.titleText.text = arg.imageName
            }
            2 -> {
                // The ref is read when the task runs, not when it is built, so a step stored into
                // element after construction is the one that gets marked finished.
                val target = owner as Ref.ObjectRef<*>
                val arg = data as Runnable
                // A failed dismiss is only printed, so the step is still finished and the
                // continuation still runs when the dialog is null or already gone.
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                // Cleared so that a later run does not try to dismiss a stale dialog.
                ImageUtils.loadingDialog = null
                (target.element as CooperateStep).markToFinished()
                // The step is marked finished and the background save is started before arg runs.
                CooperateStore.saveInBackground()
                arg.run()
            }
            3 -> {
                val target = owner as EditImageActivity
                val arg = data as EditImageInitComplete
                target.findViewById<AnimationScaleImageView>(R.id.zoom_layout).visibility = View.GONE
                // The banner is shown only while the image is not yet bought; pixelImage must be
                // set or the !! throws.
                if (!ImageBuyManager.isBuyFinish(target.pixelImage!!.id)) {
                    val group = arg.bannerLayout
                    // The banner group is kept on the activity before the ad is requested.
                    target.container = group
                    AdsManager.showBannerAd(target, group)
                }
            }
            4 -> {
                val target = owner as MirrorImageView
                val arg = data as PointF
                val overlay = target.canvasController
                // With no canvas controller the tap is dropped and nothing is filled.
                if (overlay != null) {
                    val color = target.highlightColor
                    // The touch point is turned into a cell index by dividing by the cell side
                    // length and truncating: with size 20, a tap at (45.7, 61.0) gives column 2
                    // and row 3.
                    val size = overlay.image.backgroundSideLength
                    (overlay.fillHandler as FillHandler).onFill(
                        FillArea(
                            color, (arg.x / size).toInt(), (arg.y / size.toFloat()).toInt()
                        ),
                        arg,
                    )
                }
            }
            5 -> {
                val target = owner as PixelEditTouchHandler
                val arg = data as PointF
                // The same points list is handed to fillPoints before it is cleared, so clearing
                // must stay after the call; pending is reset so the next gesture starts fresh.
                target.touchCallback.fillPoints(arg, target.points, true)
                target.pending = false
                target.points.clear()
            }
            6 -> {
                val target = owner as PixelTouchListener
                val arg = data as TouchData
                // Hands the touch sample to the renderer unchanged.
                target.renderer.dispatchTouchInput(arg)
            }
            7 -> {
                val target = owner as PixelColor3DAdapter
                val arg = data as PixelColor3D
                // The last remaining color is kept: removal happens only while more than one item
                // exists, and the removed position is reported so the list animates that row.
                if (target.items.size > 1) {
                    val indexOf = target.items.indexOf(arg)
                    target.items.removeAt(indexOf)
                    target.notifyItemRemoved(indexOf)
                }
            }
            8 -> {
                val target = owner as PixelGLSurfaceView
                val arg = data as CameraParams
                // Animates the camera to the new parameters over 400 ms; the renderer must already
                // exist or the !! throws.
                target.renderer!!.animTransform(arg, 400L)
            }
            9 -> {
                val target = owner as EditLoadingView
                val arg = data as Runnable
                // The runnable is passed on to dismiss rather than run here.
                target.dismiss(arg)
            }
            10 -> {
                val target = owner as PixelColorAdapter
                val arg = data as PixelColor
                // Same rule as the 3D palette: a single remaining color is never removed.
                if (target.items.size > 1) {
                    val indexOf = target.items.indexOf(arg)
                    target.items.removeAt(indexOf)
                    target.notifyItemRemoved(indexOf)
                }
            }
            11 -> {
                val target = owner as ThumbnailView
                val arg = data as Drawable?
                if (target.contentView != null) {
                    // A null drawable falls back to the placeholder, and the inner view's
                    // background is cleared so it does not cover the new content.
                    target.contentView!!.setBackgroundDrawable(arg ?: target.placeholderDrawable)
                }
                if (target.innerView != null) {
                    target.innerView!!.setBackgroundDrawable(null)
                }
            }
            12 -> {
                val target = owner as DailyQuestsPopView
                val arg = data as DailyQuests7DayView
                // Alpha is reset to fully visible first, then the fade waits 2000 ms and lasts 200
                // ms, so the popup disappears 2.2 s after this runs; the animator is stored on
                // arg, so the holder of that view can reach it later.
                target.alpha = 1f
                arg.popAnimator = target.animate().alpha(0f).setDuration(200L).setStartDelay(2000L)
                if (arg.popAnimator != null) {
                    arg.popAnimator!!.start()
                }
            }
            13 -> {
                val target = owner as ReplayRenderContext
                val arg = data as PixelReplayView
                // The video thumbnail file is delivered only when arg.thumbReady is true,
                // otherwise null is delivered; the source is then cleared so a second run delivers
                // nothing.
                if (target.frameSource != null) {
                    (target.frameSource as PixelReplayFrames).onFileReady(if (arg.thumbReady) arg.videoThumbFile else null)
                }
                // Cleared even when no source was present.
                target.frameSource = null
            }
            // The sheet is dismissed before the click callback runs.
            14 -> {
                (owner as BottomSheetDialog).dismiss()
                (data as RecommendDialog).clickCallback.run()
            }
            15 -> {
                val target = owner as com.facebook.g_2
                com.google.android.gms.internal.measurement.a_2.n(data)
                target.a()
            }
            16 -> {
                // Publishes the install event and stores the time of the first successful ping.
                val target = owner as Context
                val arg = data as String
                val sdk = D_2.a
                // Runs nothing at all when CrashShield already reports this value as tracked.
                if (CrashShield.isTracked(sdk)) return
                try {
                    val attributionIdentifiers = com.facebook.internal.b_2.a(target)
                    val preferences = target.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    // The key is the id string plus "ping", so an id "abc" reads and writes
                    // "abcping"; a stored 0 means no ping time has been saved yet.
                    val pingKey = arg + "ping"
                    val lastPing = preferences.getLong(pingKey, 0L)
                    val publishParams: JSONObject
                    try {
                        publishParams = ActivityJsonBuilder.build(
                            ActivityType.MOBILE_INSTALL_EVENT,
                            attributionIdentifiers,
                            n_2.a(target),
                            D_2.g(target),
                            target,
                        )
                    } catch (e: JSONException) {
                        // A JSON failure is rethrown wrapped in w_2 and reaches the outer catch
                        // below.
                        throw w_2("An error occurred while publishing install.", e)
                    }
                    // Posts to "<id>/activities", for example "abc/activities" for id "abc".
                    val request = AppStore.createPostRequest(null, String.format("%s/activities", arg), publishParams, null)
                    // The time is written only when none was stored before and the request
                    // result's c is null, so later runs keep the first saved time.
                    if (lastPing == 0L && request.c().c == null) {
                        val edit = preferences.edit()
                        edit.putLong(pingKey, System.currentTimeMillis())
                        edit.apply()
                    }
                } catch (t: Throwable) {
                    // Exceptions end the branch silently; only other Throwables, such as Errors,
                    // reach trackAndReport.
                    if (t is Exception) {
                        return
                    }
                    CrashShield.trackAndReport(sdk, t)
                }
            }
            17 -> {
                val target = owner as ArrayList<Pair<*, *>>
                val arg = data as S_2
                // Every stored pair is handled first, its first element receiving its second,
                // before the items in arg.f are processed.
                for (pair in target) {
                    (pair.first as J_2).a(pair.second as T_2)
                }
                // Each item carries an old token, a refresh result and permission sets; a new
                // AccessToken is built from them, and any value the refresh result does not supply
                // keeps the old token's value.
                for (item in arg.f as ArrayList<Q_2>) {
                    val callback = item as com.facebook.e_2
                    val token = callback.b
                    val refreshResult = callback.a
                    val permissionsCallSucceeded = callback.c
                    val permissions = callback.d
                    val declinedPermissions = callback.e
                    val expiredPermissions = callback.f
                    val manager = callback.g
                    var tokenString = refreshResult.tokenString as String?
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpiration = refreshResult.dataAccessExpiration as Long?
                    var graphDomain = refreshResult.graphDomain as String?
                    try {
                        val store = com.facebook.g_2.f
                        if (store.getInstance().c != null) {
                            val current = store.getInstance().c
                            // The rebuild happens only when the store's current token shares the
                            // same k object (reference equality) and at least one of three holds:
                            // the permissions call succeeded, a token string came back, or
                            // expiresAt is non-zero.
                            if (current?.k === token.k && (permissionsCallSucceeded.get() || tokenString != null || expiresAt != 0)) {
                                var expires = token.b
                                // expiresAt is an absolute time in seconds and wins; otherwise
                                // expiresIn is seconds from now, so expiresIn 3600 gives now plus
                                // 3,600,000 ms; with both zero the old expiry is kept.
                                if (refreshResult.expiresAt != 0) {
                                    expires = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    expires = Date(refreshResult.expiresIn * 1000L + Date().time)
                                }
                                // A missing token string or graph domain falls back to the old
                                // token's value.
                                if (tokenString == null) {
                                    tokenString = token.g
                                }
                                if (graphDomain == null) {
                                    graphDomain = token.m
                                }
                                // Permission sets come from the refresh only when the permissions
                                // call succeeded; dataAccessExpiration is converted from seconds
                                // to milliseconds, and the refresh time is set to now.
                                val newToken = AccessToken(
                                    tokenString,
                                    token.j,
                                    token.k,
                                    if (permissionsCallSucceeded.get()) permissions else token.c,
                                    if (permissionsCallSucceeded.get()) declinedPermissions else token.d,
                                    if (permissionsCallSucceeded.get()) expiredPermissions else token.f,
                                    token.h,
                                    expires,
                                    Date(),
                                    if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else token.l,
                                    graphDomain,
                                )
                                // The rebuilt token replaces the current one in the store.
                                store.getInstance().c(newToken, true)
                            }
                        }
                    } finally {
                        // Runs in finally so the manager's flag goes back to false even when
                        // building the token throws.
                        manager.d.set(false)
                    }
                }
            }
            19 -> {
                val target = owner as com.facebook.appevents.d_2
                val arg = data as com.facebook.appevents.i_2
                if (CrashShield.isTracked(l_2::class.java)) return
                try {
                    // The event is added to its session while holding a lock on l_2.a, so
                    // concurrent adds do not interleave.
                    synchronized(l_2.a) {
                        val session = l_2.a.getOrCreateSession(target)
                        session?.a(arg)
                    }
                    // A delayed run 15 s later is scheduled unless one is already pending (c
                    // non-null); only when flush is not EXPLICIT_ONLY and more than 100 events are
                    // held is d called at once with EVENT_THRESHOLD, so 100 events wait while 101
                    // trigger it.
                    if (EventsSettings.getFlushBehavior() == o_2.EXPLICIT_ONLY || l_2.a.countEvents() <= 100) {
                        if (l_2.c == null) {
                            l_2.c = l_2.b.schedule(l_2.d, 15L, TimeUnit.SECONDS)
                        }
                    } else {
                        l_2.d(t_2.EVENT_THRESHOLD)
                    }
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(l_2::class.java, t)
                }
            }
            20 -> {
                val target = owner as com.facebook.appevents.d_2
                val arg = data as B_2
                if (CrashShield.isTracked(l_2::class.java)) return
                try {
                    // The actual work is delegated; this branch only adds the shield guard and
                    // error reporting.
                    m_2.I(target, arg)
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(l_2::class.java, t)
                }
            }
            21 -> {
                // Records which SDK kits are on the classpath as a bitmask.
                val target = owner as Context
                val arg = data as p_2
                val bundle = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val eventNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )
                var bitmask = 0
                // The two arrays are paired by index and must keep the same length and order:
                // class i found sets bit i, so finding only the first and tenth classes gives 1 +
                // 512 = 513.
                for (i3 in classNames.indices) {
                    try {
                        Class.forName(classNames[i3])
                        bundle.putInt(eventNames[i3], 1)
                        bitmask = bitmask or (1 shl i3)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                val prefs = target.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one, so repeat
                // runs with the same classpath log nothing, and a mask of 0 on first run matches
                // the default and logs nothing either.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    arg.f("fb_sdk_initialize", bundle)
                }
            }
            22 -> {
                val target = owner as View
                val arg = data as EditTextTracker
                if (CrashShield.isTracked(EditTextTracker::class.java)) return
                try {
                    // Views that are not EditText are ignored.
                    if (target is EditText) {
                        arg.track(target)
                    }
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(EditTextTracker::class.java, t)
                }
            }
            23 -> {
                val target = owner as Int?
                val arg = data as List<Any?>
                // A target in a is dropped at once; a target in b has arg inserted at the front of
                // the list from b(), and once the counter e reaches 5 the list is cleared and e
                // reset instead, so starting from 0, five runs add items and the sixth clears.
                if (q_2.a.contains(target)) return
                if (q_2.b.contains(target)) {
                    if (q_2.e >= 5) {
                        q_2.b().clear()
                        q_2.e = 0
                    } else {
                        q_2.b().addAll(0, arg)
                        q_2.e++
                    }
                }
            }
            24 -> {
                val target = owner as String
                val arg = data as Bundle
                if (CrashShield.isTracked(IndexingEvents::class.java)) return
                try {
                    // A new p_2 is built for every call and handed the name and bundle.
                    p_2(D_2.a(), null).d(target, arg)
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(IndexingEvents::class.java, t)
                }
            }
            25 -> {
                val target = owner as ViewTreeUploader
                val arg = data as TimerTask
                if (CrashShield.isTracked(ViewTreeUploader::class.java)) return
                try {
                    try {
                        // The old timer is cancelled and replaced, since a cancelled
                        // java.util.Timer cannot schedule again; this keeps one timer firing every
                        // 1000 ms, starting at once.
                        val timer = target.timer
                        timer?.cancel()
                        // Clearing lastUiTree makes the first tick's tree differ from the stored
                        // value, so it is sent even if it matches the tree sent before the
                        // restart.
                        target.lastUiTree = null
                        val timer2 = Timer()
                        timer2.scheduleAtFixedRate(arg, 0L, 1000L)
                        target.timer = timer2
                    } catch (ignored: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(ViewTreeUploader::class.java, t)
                }
            }
            26 -> {
                val target = owner as String
                val arg = data as ViewTreeUploader
                if (CrashShield.isTracked(ViewTreeUploader::class.java)) return
                try {
                    val bytes = target.toByteArray(Charsets.UTF_8)
                    val treeHash = h0_2.x("MD5", bytes)
                    val token = AppStore.currentAccessToken()
                    // The tree is sent only when its hash differs from lastUiTree or no hash could
                    // be made; an unchanged tree is skipped.
                    if (treeHash == null || treeHash != arg.lastUiTree) {
                        arg.handleResponse(IndexingRequests.buildRequest(target, token, D_2.b()), treeHash)
                    }
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(ViewTreeUploader::class.java, t)
                }
            }
            27 -> {
                val target = owner as BillingClientWrapper
                val arg = data as Runnable
                if (CrashShield.isTracked(BillingClientWrapper::class.java)) return
                try {
                    // A copy of skuIds is passed, so later changes to the wrapper's list do not
                    // affect this query.
                    target.queryProducts(ArrayList(target.skuIds), arg)
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(BillingClientWrapper::class.java, t)
                }
            }
            28 -> {
                val target = owner as String
                val arg = data as com.facebook.appevents.i_2
                if (CrashShield.isTracked(CustomEventForwarder::class.java)) return
                try {
                    val events = listOf(arg)
                    // The gateway has its own guard and catch, so a gateway failure is reported
                    // under EventGateway and does not count against CustomEventForwarder.
                    if (!CrashShield.isTracked(EventGateway::class.java)) {
                        try {
                            EventGateway.instance.send(GatewayEventType.CUSTOM_APP_EVENTS, target, events)
                        } catch (t: Throwable) {
                            CrashShield.trackAndReport(EventGateway::class.java, t)
                        }
                    }
                } catch (t: Throwable) {
                    CrashShield.trackAndReport(CustomEventForwarder::class.java, t)
                }
            }
            else -> {
                owner as r_2
                // Six handlers are registered, each paired with one y_2 value, in this fixed
                // order.
                com.facebook.internal.B_2.a(androidx.constraintlayout.core.state.b_2(27), y_2.AAM)
                com.facebook.internal.B_2.a(androidx.constraintlayout.core.state.b_2(28), y_2.RestrictiveDataFiltering)
                com.facebook.internal.B_2.a(androidx.constraintlayout.core.state.b_2(29), y_2.PrivacyProtection)
                com.facebook.internal.B_2.a(com.facebook.appevents.q_2(0), y_2.EventDeactivation)
                com.facebook.internal.B_2.a(com.facebook.appevents.q_2(1), y_2.IapLogging)
                com.facebook.internal.B_2.a(com.facebook.appevents.q_2(2), y_2.CloudBridge)
            }
        }
    }
}
