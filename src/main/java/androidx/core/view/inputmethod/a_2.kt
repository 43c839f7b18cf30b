/*
 * Routes callbacks from many libraries through a single class, a_2, whose constructor pairs a
 * target object c with an integer tag b. Each overridden method casts c to the type that callback
 * expects and then either does the work itself or forwards to a static helper on that type.
 * Methods that serve several targets switch on b, and all of them send unmatched tags to an else
 * branch. The other methods ignore b, except invoke(o) and onTracksSelected, which pass it on as
 * an argument. If c does not match the type a branch expects, the cast throws ClassCastException,
 * so each instance must be built with a target that fits the interface it is registered under.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.b_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.fenlazo.firebase.authentication.AuthActivity
import com.fenlazo.firebase.bean.FirebaseUserInfo
import com.fenlazo.firebase.pay.BillingManager
import com.fenlazo.firebase.pay.processPurchases
import com.bradalix.pixel.business.bq.BoutiquePicturesListFragment
import com.bradalix.pixel.business.debug.grid.GridListFragment
import com.bradalix.pixel.business.debug.region.Region3DListFragment
import com.bradalix.pixel.business.debug.region.RegionListFragment
import com.bradalix.pixel.business.discover.collection.CollectionFragment
import com.bradalix.pixel.business.discover.daily.DailyFragment
import com.bradalix.pixel.business.discover.list.CollectionAndJigsawListFragment
import com.bradalix.pixel.business.discover.list.EventListFragment
import com.bradalix.pixel.business.library.LibraryCategoryFragment
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ImpressionTracker
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import ads.bridge.InterstitialAdManager
import app.ads.AdEventReporter
import auth.LoginEvent
import abtest.AbTestManager
import logging.AdLogger
import callback.ApplyCallback
import account.UserSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import splitties.toast.d_2
import java.util.concurrent.CountDownLatch

/**
 * Shared callback: [b] selects which behaviour runs, [c] is the object it acts on.
 */
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int,
) : InputConnectionCompat.OnCommitContentListener,
    DTBMRAIDCloseButtonListener,
    Function<Any?, Any?>,
    ApplyCallback,
    MaxAdRevenueListener,
    ActivityResultCallback<Any?>,
    OnLoadMoreListener,
    PurchasesUpdatedListener,
    Runnable,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    ImpressionTracker.ImpressionListener,
    ListenerSet.IterationFinishedEvent<Any?>,
    ListenerSet.Event<Any?>,
    TrackSelectionDialogBuilder.DialogCallback {

    @Override
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Tags 8 to 15 each pick one fragment type, and any other tag falls through to
        // LibraryCategoryFragment. For example, b = 12 casts c to CollectionFragment and calls
        // loadDetails to fetch the next page.
        when (b) {
            8 -> {
                val fragment = c as BoutiquePicturesListFragment
                fragment.loadData()
            }
            9 -> {
                val fragment = c as GridListFragment
                fragment.loadCategoryDetails()
            }
            10 -> {
                val fragment = c as Region3DListFragment
                fragment.requestRegionData()
            }
            11 -> {
                val fragment = c as RegionListFragment
                fragment.requestRegionData()
            }
            12 -> {
                val fragment = c as CollectionFragment
                fragment.loadDetails()
            }
            13 -> {
                val fragment = c as DailyFragment
                fragment.loadDailyDetails()
            }
            14 -> {
                val fragment = c as CollectionAndJigsawListFragment
                fragment.loadList()
            }
            15 -> {
                val fragment = c as EventListFragment
                fragment.loadList()
            }
            else -> {
                val fragment = c as LibraryCategoryFragment
                fragment.loadCategoryData()
            }
        }
    }

    @Override
    override fun apply(o: Any?): Any? {
        // With b = 2, c is treated as a Function and o as a ql and both go to b_2.M. Every other
        // tag treats c as an EventGDTLogger and o as a SessionEvent.
        return when (b) {
            2 -> b_2.M(c as Function<*, *>, o as ql)
            else -> {
                EventGDTLogger.a(c as EventGDTLogger, o as SessionEvent)
            }
        }
    }

    @Override
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val manager = c as BillingManager
        // Each update starts a new MainScope coroutine on Dispatchers.IO, so this listener returns
        // before the purchases are processed. A null purchase list is passed through unchanged.
        MainScope().launch(Dispatchers.IO) { manager.processPurchases(billingResult, list) }
    }

    @Override
    override fun execute(): Any? {
        // Runs as a SynchronizationGuard critical section, and whatever value the chosen branch
        // produces is returned to the guard. Tag 19 cleans the event store, 20 loads client
        // metrics, 21 forwards to Uploader.c, and any other tag goes to WorkInitializer.a.
        return when (b) {
            19 -> {
                (c as EventStore).cleanUp()
            }
            20 -> (c as ClientHealthMetricsStore).loadClientMetrics()
            21 -> Uploader.c(c as Uploader)
            else -> {
                WorkInitializer.a(c as WorkInitializer)
            }
        }
    }

    @Override
    override fun handle(provider: Provider<Any?>?) {
        // Ignores b and forwards the deferred provider, which may be null, together with the proxy
        // in c.
        CrashlyticsNativeComponentDeferredProxy.b(
            c as CrashlyticsNativeComponentDeferredProxy,
            provider
        )
    }

    @Override
    override fun invoke(o: Any?) {
        // Here b is not a selector; it is passed as the second argument alongside the player state
        // in c and the listener o.
        SimpleBasePlayer.u(
            c as SimpleBasePlayer.State,
            b,
            o as Player.Listener
        )
    }

    @Override
    override fun onActivityResult(o: Any?) {
        val activity = c as AuthActivity
        // The result may be null, for example when the flow returns nothing. In that case
        // resultCode is null, does not equal -1, and control goes to the failure path below.
        val result = o as FirebaseAuthUIAuthenticationResult?

        val resultCode = result?.resultCode
        val it = resultCode
        // A result code of -1 is Activity.RESULT_OK, so only a successful sign-in takes this
        // branch.
        if (it == -1) {
            val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
            // Make sure the shared user singleton exists.
            synchronized(UserSingleton.lock) {
                if (UserSingleton.instance == null) {
                    UserSingleton.instance = UserSingleton()
                }
            }
            // If FirebaseAuth reports no current user, info stays unpopulated but is still posted
            // as a successful login event.
            val info = FirebaseUserInfo()
            if (null != user) {
                info.userName = user.displayName
                info.email = user.email
                info.photoUrl = user.photoUrl
                info.phoneNumber = user.phoneNumber
                info.emailVerified = user.isEmailVerified
                info.uid = user.uid
                val providerProfileList = user.getProviderData()
                // The first provider profile that carries a display name.
                val providerInfo: UserInfo? =
                    providerProfileList.firstOrNull { it.displayName != null }

                // When no provider entry has a display name, every provider field in info is left
                // at its default.
                if (providerInfo != null) {
                    info.providerUserName = providerInfo.displayName
                    info.providerEmail = providerInfo.email
                    info.providerPhotoUrl = providerInfo.photoUrl
                    info.providerId = providerInfo.providerId
                    info.providerUid = providerInfo.uid
                    info.providerEmailVerified = providerInfo.isEmailVerified
                    info.providerPhoneNumber = providerInfo.phoneNumber

                }

            }
            EventBus.getDefault().post(LoginEvent(info))
            activity.finish()
            // Returning here keeps the success path from also running the failure toast and the
            // null event.
            return
        }
        // Reached on cancellation or any result code other than -1. The code is logged, a message
        // is shown, and a LoginEvent carrying null is posted, so subscribers can tell failure from
        // success by the null info.
        AdLogger.log(2, "Login", "result.resultCode = " + (result?.resultCode))
        val s: CharSequence = activity.resources.getText(2131886905)
        val toastContext = if (Build.VERSION.SDK_INT == 25) d_2(activity) else activity
        // A duration of 0 is Toast.LENGTH_SHORT.
        val r = Toast.makeText(toastContext, s, 0)
        r.show()
        EventBus.getDefault().post(LoginEvent(null))
        activity.finish()
    }

    @Override
    override fun onAdRevenuePaid(ad: MaxAd) {
        val manager = c as InterstitialAdManager
        // A missing placement becomes an empty string before the rewarded prefix is stripped, so
        // the report always receives a non-null placement.
        val value = ad.placement ?: ""

        val placement = InterstitialAdManager.stripRewardedPrefix(value)
        // Revenue is reported under the "adsdk_revenue" event with the format fixed to
        // "interstitial", and an impression is then tracked for the same ad.
        AdEventReporter.reportAdEvent(
            "adsdk_revenue",
            ad.adUnitId,
            ad.networkPlacement,
            ad.networkName,
            placement,
            "interstitial",
            ad.revenue
        )
        AdEventReporter.trackAdImpression(ad)
    }

    @Override
    override fun onCommitContent(
        compat: InputContentInfoCompat,
        flags: Int, bundle: Bundle?
    ): Boolean {
        // Read permission is requested only on API 25 and above, and only when the grant flag is
        // set. If the request throws, the method returns false and the content is not delivered to
        // the view.
        if (Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                compat.requestPermission()
            } catch (e: Exception) {
                return false
            }
        }
        val clip = ClipData(compat.description, ClipData.Item(compat.contentUri))
        // performReceiveContent returns whatever part of the content the view did not consume.
        // This method therefore returns true only when the view in c consumed everything and null
        // came back.
        return ViewCompat.performReceiveContent(c as View, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(compat.linkUri).setExtras(bundle).build()) == null
    }

    @Override
    override fun onImpression(view: View?) {
        when (b) {
            // Tag 27 forwards to the banner view; any other tag treats c as a native ad.
            27 -> BannerView.a(c as BannerView, view)
            else -> NativeAd.d(c as NativeAd, view)
        }
    }

    @Override
    override fun onTracksSelected(z: Boolean, map: Map<TrackGroup, TrackSelectionOverride>?) {
        // The tag b is passed to the helper as an argument alongside the player in c, the boolean
        // flag and the override map, which may be null.
        TrackSelectionDialogBuilder.a(c as Player, b, z, map)
    }

    @Override
    override fun run() {
        val abTestManager = c as AbTestManager
        val disposable = abTestManager.store
        val value = disposable?.isDisposed()
        // The store is disposed only when it exists and is not already disposed, which keeps
        // dispose from running a second time. The second read of store stays null-safe in case it
        // has changed in between.
        if (value != null && (!value)) {
            val current = abTestManager.store
            current?.dispose()
        }
    }

    @Override
    override fun then(task: Task<Any?>?): Any? {
        // Tag 24 hands the task to the session reporting coordinator; any other tag treats c as a
        // CountDownLatch and passes it with the task to Utils.b.
        return when (b) {
            24 -> SessionReportingCoordinator.b(
                c as SessionReportingCoordinator,
                task
            )
            else -> Utils.b(c as CountDownLatch, task)
        }
    }

    @Override
    override fun useCustomButtonUpdated() {
        val activity = c as ApsInterstitialActivity
        val mainLooper = Looper.getMainLooper()
        // Posting through a main-looper Handler makes the work on the activity run on the UI
        // thread, whichever thread delivers this callback.
        val handler = Handler(mainLooper)
        handler.post(androidx.constraintlayout.helper.widget.DispatchRunnable((activity), 4))
    }

    @Override
    override fun invoke(o: Any?, set: FlagSet?) {
        // Ignores b and forwards the listener and the flag set, which may be null, with the player
        // in c.
        SimpleBasePlayer.J(
            c as SimpleBasePlayer,
            o as Player.Listener, set
        )
    }

}
