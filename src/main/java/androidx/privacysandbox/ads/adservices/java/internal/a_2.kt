/*
 * Implements twelve callback interfaces in one class, so a single object created with its three
 * constructor values can serve as a download callback, an ad revenue listener, a consent listener,
 * a tab configurator, a billing response listener or a media analytics event. Each callback casts
 * c and d to the types it needs, and a wrong pairing fails with a ClassCastException. Only create,
 * execute and invoke(listener) branch on b; the other callbacks ignore it. The public b and c
 * methods hold the billing launch and activation logic, and onProductDetailsResponse calls b.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import performance.PerformanceLogger
import app.indexing.ActivateAppRunnable
import app.indexing.FacebookAppEvents
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import app.consent.ConsentFormLoader
import app.consent.ConsentManager
import app.ads.AdEventReporter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.fenlazo.AnalyticsLogger
import com.fenlazo.firebase.pay.BillingManager
import com.fenlazo.firebase.pay.upgradeSubscriptionCoroutine
import com.bradalix.pixel.business.quests.QVSFragment
import com.facebook.b0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import downloader.SlaveCallback

import download.DownloadListener
import download.DownloadSlave

import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid


import app.shield.CrashShield
import app.ads.AdMmkvCache

/**
 * Shared callback object: [b] selects the behaviour, [c] and [d] hold the captured values.
 */
class a_2(
	@JvmField val b: Int,
	@JvmField val c: Any?,
	@JvmField val d: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, TabLayoutMediator.TabConfigurationStrategy, SlaveCallback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, DeviceInfo.Listener, ProductDetailsResponseListener {

	/**
	 * The listener from d and the file are stored on the DownloadSlave before its callback runs,
	 * so the callback sees both; a slave without a callback just keeps the file.
	 */
	override fun onFileReady(file: File) {
		val slave = c as DownloadSlave
		val listener = d as DownloadListener?
		slave.listener = listener
		slave.file = file
		val runnable = slave.callback
		if (runnable != null) {
			runnable.run()
		}
	}

	override fun apply(input: Any?): Any? {
		// c and d are passed as the first two arguments and the incoming value as the third.
		return AppLovinAdImpl.b(c as String?, d as String?, input as ql?)
	}

	/**
	 * Needs c to be a Deferred. The returned d becomes the tag that CallbackToFutureAdapter uses
	 * to describe the future.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		return a(c as Deferred<*>, d, completer)
	}

	/** Completes [completer] with the outcome of [deferred] once it finishes; [tag] is returned. */
	@OptIn(ExperimentalCoroutinesApi::class)
	private fun a(deferred: Deferred<*>, tag: Any?, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		// The handler receives null on normal completion, a CancellationException on cancel and
		// the failure cause otherwise, so getCompleted is only read once the deferred has a value.
		deferred.invokeOnCompletion {
			if (it == null) {
				completer.set(deferred.getCompleted())
			} else if (it is CancellationException) {
				completer.setCancelled()
			} else {
				completer.setException(it)
			}
		}
		// Returns at once; the completer is filled later by the handler, on whichever thread
		// completes the deferred.
		return tag
	}

	/**
	 * The received list is copied into an ArrayList to match the parameter type of b.
	 */
	override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<com.android.billingclient.api.ProductDetails>) {
		b(billingResult, ArrayList(productDetailsList))
	}

	/**
	 * Needs c to be a BillingManager and d the product id. A response code of 0
	 * (BillingResponseCode.OK) counts as success even when no product details come back, while
	 * only the first entry in the list is used to build the purchase flow.
	 */
	fun b(billingResult: BillingResult, list: ArrayList<*>) {
		val billingManager = c as BillingManager
		val productId = d as String
		val startTime = AnalyticsLogger.elapsed("purchase_query")
		var success = false
		if (billingResult.responseCode == 0) {
			if (list.size > 0) {
				val productDetails = list[0] as ProductDetails
				AnalyticsLogger.startTimer("purchase_launch")
				val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
				paramsBuilder.productDetails = productDetails
				// A one-time offer token is set first; for a subscription it is then overwritten
				// by the first subscription offer's token when that token exists.
				if (productDetails.oneTimePurchaseOfferDetails != null) {
					paramsBuilder.offerToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
				}
				val productType = productDetails.productType
				// Subscriptions take the offer token of their first offer
				if (TextUtils.equals(productType, "subs")) {
					val offers = productDetails.subscriptionOfferDetails
					if (offers != null) {
						val offer = offers[0] as ProductDetails.SubscriptionOfferDetails?
						if (offer != null) {
							val offerToken = offer.offerToken
							if (offerToken != null) {
								paramsBuilder.offerToken = offerToken
							}
						}
					}
				}
				zzm.zzc(paramsBuilder.productDetails as ProductDetails?, "ProductDetails is required for constructing ProductDetailsParams.")
				zzm.zzc(paramsBuilder.offerToken as String?, "offerToken is required for constructing ProductDetailsParams.")
				val paramsList = listOf(paramsBuilder.build())
				val flowParams = BillingFlowParams.Builder()
				val options = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
				options.setSubscriptionReplacementMode(0)
				options.setReplaceProrationMode(0)
				flowParams.options = options
				flowParams.productParamsList = ArrayList(paramsList)
				// Subscriptions go through upgradeSubscriptionCoroutine on Dispatchers.IO with a
				// query for existing "subs" purchases; every other product type launches the
				// billing flow directly on the calling thread.
				if (TextUtils.equals(productType, "subs")) {
					val queryParams = QueryPurchasesParams.newBuilder()
					queryParams.productType = "subs"
					MainScope().launch(Dispatchers.IO) { billingManager.upgradeSubscriptionCoroutine(queryParams, flowParams) }
				} else {
					billingManager.launchBillingFlow(flowParams)
				}
			}
			success = true
		}
		// Runs on every path, with success false whenever the response code is not 0.
		PerformanceLogger.report("purchase_query", success, startTime, productId, null)
	}

	/**
	 * Activation only happens when appSettings is non-null with its j flag true and b0_2.g.a()
	 * returns true; a throwable from the b0_2 calls is reported and counted as false.
	 */
	fun c() {
		val appSettings = c as com.facebook.internal.D_2?
		if (CrashShield.isTracked(FacebookAppEvents::class.java)) {
			return
		}
		// The outer try also catches a failed cast of d and reports it under FacebookAppEvents.
		try {
			val appId = d as String
			val automaticLoggingEnabled = appSettings != null && appSettings.j
			val autoLogEnabled: Boolean
			if (!CrashShield.isTracked(b0_2::class.java)) {
				autoLogEnabled = try {
					b0_2.a.d()
					b0_2.g.a()
				} catch (th: Throwable) {
					CrashShield.trackAndReport(b0_2::class.java, th)
					false
				}
			} else {
				autoLogEnabled = false
			}
			if (automaticLoggingEnabled && autoLogEnabled) {
				val appEvents = FacebookAppEvents
				if (!CrashShield.isTracked(appEvents)) {
					try {
						// Only the first call schedules the runnable
						if (!FacebookAppEvents.activateSent) {
							FacebookAppEvents.activateSent = true
							// The runnable goes to the executor returned by com.facebook.D_2.d()
							// rather than running here, so this method returns without waiting for
							// it.
							com.facebook.D_2.d().execute(ActivateAppRunnable(appId, 0))
						}
					} catch (th: Throwable) {
						CrashShield.trackAndReport(appEvents, th)
					}
				}
			}
		} catch (th: Throwable) {
			CrashShield.trackAndReport(FacebookAppEvents::class.java, th)
		}
	}

	/**
	 * When b is 22, d is read as a String and passed to DefaultTrackSelector.e; any other b reads
	 * d as an IntArray for f. The result is cast unchecked to the interface's List<Nothing>.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<Nothing> {
		val parameters = c as DefaultTrackSelector.Parameters?
		return when (b) {
			22 -> DefaultTrackSelector.e(parameters, d as String?, rendererIndex, trackGroup, formatSupport)
			else -> DefaultTrackSelector.f(parameters, d as IntArray?, rendererIndex, trackGroup, formatSupport)
		} as List<Nothing>
	}

	/**
	 * Called by the SynchronizationGuard inside its critical section. When b is 9, d must be an
	 * Iterable; any other b needs d to be a Map.
	 */
	override fun execute(): Any? {
		return when (b) {
			9 -> Uploader.e(c as Uploader?, d as Iterable<*>?)
			else -> Uploader.h(c as Uploader?, d as Map<*, *>?)
		}
	}

	/**
	 * Each branch casts d to the payload type of one event. Any b outside 11 to 15 and 17 to 20
	 * falls into the else branch, which reads d as AudioAttributes.
	 */
	override fun invoke(listener: Any?) {
		val eventTime = c as AnalyticsListener.EventTime?
		when (b) {
			13 -> {
				DefaultAnalyticsCollector.i0(
					eventTime, d as List<*>?, listener as AnalyticsListener?
				)
				return
			}
			17 -> {
				DefaultAnalyticsCollector.q0(
					eventTime, d as PlaybackParameters?, listener as AnalyticsListener?
				)
				return
			}
			14 -> {
				DefaultAnalyticsCollector.k(
					eventTime, d as Player.Commands?, listener as AnalyticsListener?
				)
				return
			}
			15 -> {
				DefaultAnalyticsCollector.v(
					eventTime, d as VideoSize?, listener as AnalyticsListener?
				)
				return
			}
			20 -> {
				DefaultAnalyticsCollector.f(
					eventTime, d as TrackSelectionParameters?, listener as AnalyticsListener?
				)
				return
			}
			11 -> {
				DefaultAnalyticsCollector.A(
					eventTime, d as CueGroup?, listener as AnalyticsListener?
				)
				return
			}
			18 -> {
				DefaultAnalyticsCollector.Y(
					eventTime, d as Tracks?, listener as AnalyticsListener?
				)
				return
			}
			12 -> {
				DefaultAnalyticsCollector.c(
					eventTime, d as Metadata?, listener as AnalyticsListener?
				)
				return
			}
			19 -> {
				DefaultAnalyticsCollector.n(
					eventTime, d as io.bidmachine.media3.common.DeviceInfo?, listener as AnalyticsListener?
				)
				return
			}
			else -> {
				DefaultAnalyticsCollector.c0(
					eventTime, d as AudioAttributes?, listener as AnalyticsListener?
				)
			}
		}
	}

	/**
	 * Every tab inflates its own copy of the layout. Both text views get the same title from
	 * titleArray[position], so the array needs an entry for each tab position. Exactly one is
	 * shown: the first on the other tabs and the second on the initial tab. A visibility of 4
	 * (View.INVISIBLE) keeps the hidden view's space, so the tab does not change size.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val qvsFragment = c as QVSFragment
		val titleArray = d as IntArray
		val inflate = LayoutInflater.from(qvsFragment.context).inflate(2131558610, null, false)
		val textView = inflate.findViewById<TextView>(2131362788)
		val textView2 = inflate.findViewById<TextView>(2131362086)
		textView.visibility = if (position == qvsFragment.initialTab) 4 else 0
		textView2.visibility = if (position != qvsFragment.initialTab) 4 else 0
		textView.text = qvsFragment.getString(titleArray[position])
		textView2.text = qvsFragment.getString(titleArray[position])
		tab.customView = inflate
	}

	/**
	 * When no form is available, loadAdListener is called with true at once; otherwise the form
	 * loader takes the activity and listener and decides later.
	 */
	override fun onConsentInfoUpdateSuccess() {
		val activity = c as Activity
		@Suppress("UNCHECKED_CAST")
		val loadAdListener = d as (Boolean) -> Unit
		val consentInformation = ConsentManager.consentInformation
		if (consentInformation.isConsentFormAvailable) {
			UserMessagingPlatform.loadConsentForm(activity, ConsentFormLoader(ConsentManager, loadAdListener, activity), androidx.activity.result.ConsentFailureListener(3, loadAdListener))
		} else {
			loadAdListener.invoke(true)
		}
	}

	override fun onInfoLoaded() {
		// Runs once device info has loaded, passing c and d on to HyBid.a.
		HyBid.a(c as String?, d as HyBid.InitialisationListener?)
	}

	/**
	 * Only d is used here. Micros are divided by 1,000,000, so 25,000 micros become 0.025.
	 * Precision codes map 0 to UNKNOWN, 1 to ESTIMATED, 2 to PUBLISHER_PROVIDED, 3 to PRECISE and
	 * anything else to Invalid.
	 */
	override fun onPaidEvent(adValue: AdValue) {
		val adUnitId = d as String
		AdEventReporter.reportAdEvent("adsdk_revenue", adUnitId, adUnitId, "", "banner", "banner", adValue.valueMicros.toDouble() / 1000000)
		val bundle = Bundle()
		val valueMicros = adValue.valueMicros.toDouble() / 1000000
		bundle.putDouble("value", valueMicros)
		bundle.putString("currency", "USD")
		val precisionType = adValue.precisionType
		var str2 = "UNKNOWN"
		if (precisionType != 0) {
			if (precisionType == 1) {
				str2 = "ESTIMATED"
			} else if (precisionType == 2) {
				str2 = "PUBLISHER_PROVIDED"
			} else if (precisionType != 3) {
				str2 = "Invalid"
			} else {
				str2 = "PRECISE"
			}
		}
		bundle.putString("precisionType", str2)
		AdEventReporter.logAdEvent(bundle, "Ad_Impression_Revenue")
		// Accumulated revenue is reported once it reaches 0.01, then reset
		val adRevenue = AdMmkvCache.cacheLazy.value.mmkv().decodeFloat("total_ad_revenue", 0F) + valueMicros
		// For example, a stored 0.004 plus 0.003 gives 0.007, which is saved; a later 0.005 brings
		// it to 0.012, which is logged and the stored total reset to zero. The total is kept as a
		// Float, while each addition here is done in Double.
		if (adRevenue >= 0.01) {
			val bundle3 = Bundle()
			bundle3.putDouble("value", adRevenue)
			bundle3.putString("currency", "USD")
			AdEventReporter.logAdEvent(bundle3, "Total_Ads_Revenue_001")
			AdMmkvCache.cacheLazy.value.mmkv().encode("total_ad_revenue", 0.0f)
		} else {
			AdMmkvCache.cacheLazy.value.mmkv().encode("total_ad_revenue", adRevenue.toFloat())
		}
	}

	/**
	 * Ignores b and forwards c as the collector and d as the player, together with the listener
	 * and the flags gathered during the iteration.
	 */
	override fun invoke(listener: Any?, flagSet: FlagSet) {
		DefaultAnalyticsCollector.Z(
			c as DefaultAnalyticsCollector?, d as Player?, listener as AnalyticsListener?, flagSet
		)
	}
}
