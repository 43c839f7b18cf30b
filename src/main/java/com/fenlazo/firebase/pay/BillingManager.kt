/*
 * Runs Google Play Billing purchases through one shared instance. startBillingConnection builds a
 * BillingClient tied to purchaseUpdateListener and passes the connection result to
 * BillingSetupListener. launchBillingFlow checks the product parameters and opens the Play
 * purchase screen through launchWith. Completed purchases reach purchaseUpdateListener, which
 * starts one main-scope coroutine per purchase. The consume and acknowledge methods then finish a
 * purchase off the main thread, notify purchaseListener and end the connection. Because
 * billingClient, activityRef and the pending ids are shared across these steps, a connect call
 * must come before any method that touches billingClient.
 */
package com.fenlazo.firebase.pay

import app.push.FirebaseReporter
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import app.dispatch.AppContextHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.fenlazo.AnalyticsLogger
import com.fenlazo.EventLogger
import com.bumptech.glide.LogHelper
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.safedk.android.utils.Logger
import logging.AdLogger
import performance.PerformanceLogger
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used through the INSTANCE singleton below, so every field here is state shared by all purchase
 * flows in the process.
 */
class BillingManager {

    /**
     * Replaced on every startBillingConnection or connectAndRun call. Reading it before either
     * call has run throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Held weakly so the long-lived singleton does not keep an Activity alive. launchBillingFlow
     * returns without doing anything once the referent has been collected.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Receives onPurchase only after a consume or acknowledge succeeds. When it is null, results
     * are dropped without error.
     */
    var purchaseListener: PurchaseListener? = null

    var connectionAttempts = 0

    /**
     * Cleared together with pendingProductId when a failed consume matches the pending product.
     */
    var pendingPurchaseId: String = ""

    /**
     * Passed as the product to every PerformanceLogger report in this class. It is also the value
     * a failed consume compares each purchased product against.
     */
    var pendingProductId: String = ""

    /**
     * Product id -> consumable, as each purchase's connection set it (diamonds are consumed,
     * remove-ads is acknowledged).
     */
    val shouldVerifyPurchaseMap: HashMap<String, Boolean> by lazy(EmptyStateMapFactory)

    /**
     * MainScope keeps the launched coroutines on the main thread between suspensions. The NONE
     * lazy mode does no locking, so first access is expected from a single thread.
     */
    val coroutineScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }

    /**
     * Given to every BillingClient built here. Purchases are handled only when the response code
     * is 0 (OK) and the list is non-null; any other update is ignored.
     */
    val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                // Each purchase gets its own coroutine and is passed as a one-element list, so a
                // suspended or failing purchase does not hold back the start of the others.
                coroutineScope.launch {
                    processPurchases(billingResult, listOf(purchase))
                }
            }
        }
    }

    /**
     * 消耗购买，成功后上报 purchase_confirm 并回调
     */
    suspend fun handlePurchase(purchase: Purchase) {
        // Fails fast instead of sending a consume request that has no token.
        val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val consumeParams = ConsumeParams()
        consumeParams.a = purchaseToken
        // The timer starts before the switch to IO, so the reported purchase_confirm cost includes
        // the thread hop and the Play round trip.
        AnalyticsLogger.startTimer("purchase_confirm")
        // The suspend consumePurchase runs on the IO dispatcher. Execution then resumes on the
        // caller's dispatcher, which is main for coroutines from coroutineScope, so the listener
        // callback below runs there.
        val consumeResult: ConsumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }
        if (consumeResult.billingResult.responseCode == 0) {
            val confirmCost = AnalyticsLogger.elapsed("purchase_confirm")
            PerformanceLogger.report("purchase_confirm", true, confirmCost, pendingProductId, null)
            purchaseListener?.onPurchase(purchase)
            // The connection is ended only after success, so the next purchase needs a fresh
            // client from startBillingConnection or connectAndRun. On the failure path the
            // connection stays open.
            billingClient.endConnection()
        } else {
            AdLogger.log(2, "handlePurchase",
                "\u6536\u5230\u5931\u8d25\u7684\u8bf7\u6c42\u4e86purchase.products = " + purchase.products)
            val products = purchase.products
            // Only a product equal to pendingProductId triggers the report. For example, with
            // pending "gem_100" and products ["gem_100"], both pending ids are cleared and one
            // purchase_result event is logged with success 0. Clearing the id inside the loop
            // stops later products from matching it again.
            for (product in products) {
                if (pendingProductId == product) {
                    pendingProductId = ""
                    pendingPurchaseId = ""
                    // 上报失败的 purchase_result
                    val bundle = Bundle()
                    bundle.putInt("success", 0)
                    bundle.putDouble("cost", 0.0)
                    bundle.putString("sku", "")
                    bundle.putInt("purchase_from_ad_free", 0)
                    // The failure event is sent only when initFirebase returns true. Otherwise the
                    // failure is not reported anywhere except the AdLogger line above.
                    if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                        FirebaseReporter.instanceLazy.value.analytics().logEvent("purchase_result", bundle)
                        EventLogger.getInstance().log("Firebase : purchase_result -->$bundle")
                    }
                }
            }
        }
    }

    /**
     * 确认未确认的购买，成功后回调
     */
    suspend fun acknowledge(purchase: Purchase) {
        // optBoolean defaults to true, so a purchase whose JSON has no "acknowledged" key counts
        // as already acknowledged. Only an explicit false goes on to the request.
        if (purchase.parsedJson.optBoolean("acknowledged", true)) {
            return
        }
        val acknowledgeParams = AcknowledgePurchaseParams()
        acknowledgeParams.a = purchase.purchaseToken
        val result: BillingResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgeParams)
        }
        // On a non-zero code nothing happens: no callback runs and the connection is left open.
        if (result.responseCode == 0) {
            purchaseListener?.onPurchase(purchase)
            billingClient.endConnection()
        }
    }

    /**
     * 确认未确认的购买，成功后上报 purchase_confirm 并回调
     */
    suspend fun acknowledgeAndReport(purchase: Purchase) {
        // Same gate as acknowledge. A missing key skips the request, and in that case no
        // purchase_confirm timing is started or reported.
        if (purchase.parsedJson.optBoolean("acknowledged", true)) {
            return
        }
        val acknowledgeParams = AcknowledgePurchaseParams()
        acknowledgeParams.a = purchase.purchaseToken
        // This variant differs from acknowledge only by timing the acknowledgement and reporting
        // it with pendingProductId.
        AnalyticsLogger.startTimer("purchase_confirm")
        val result: BillingResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgeParams)
        }
        if (result.responseCode == 0) {
            val confirmCost = AnalyticsLogger.elapsed("purchase_confirm")
            PerformanceLogger.report("purchase_confirm", true, confirmCost, pendingProductId, null)
            purchaseListener?.onPurchase(purchase)
            billingClient.endConnection()
        }
    }

    /**
     * 启动连接到 Google Play Billing，连接结果由 PurchaseConnectionListener 处理
     */
    fun startBillingConnection(weakAct: WeakReference<Activity>, id: String, productType: String, isSubs: Boolean, isBackground: Boolean) {
        // Passed to BillingSetupListener as a mutable flag that starts false, so the listener can
        // change it across its callbacks.
        val connectedFirst = Ref.BooleanRef()
        // Stored before connecting so launchBillingFlow, reached later through the setup path, can
        // find the Activity.
        this.activityRef = weakAct

        // Started before the client is built, so the purchase_conn span covers client creation and
        // the connection.
        AnalyticsLogger.startTimer("purchase_conn")
        // The application context is used, so the client itself holds no Activity.
        val context = AppContextHolder.getContext()
        val listener = purchaseUpdateListener
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        val client = if (listener != null) BillingClient(context, listener) else BillingClient(context)
        billingClient = client

        // startConnection returns at once and reports later, so the product id, type, subscription
        // flag and background flag travel inside the listener.
        client.startConnection(BillingSetupListener(id, connectedFirst, this, isBackground, productType, isSubs))
    }

    /**
     * 启动购买流程，并记录 purchase_launch 性能指标
     */
    fun launchBillingFlow(params: BillingFlowParams.Builder) {
        // With no live Activity the method returns without launching anything and without a
        // purchase_launch report.
        val activity = activityRef?.get() ?: return

        val productDetailsParamsList = params.productParamsList
        // require throws IllegalArgumentException for a null or empty list. Every later step can
        // therefore rely on at least one entry.
        require(!productDetailsParamsList.isNullOrEmpty()) {
            "Details of the products must be provided."
        }

        // Each entry must be non-null, and entries after the first must share the first entry's d
        // value unless their own is "play_pass_subs". For example, d values [inapp, subs] throw,
        // while [subs, play_pass_subs] pass.
        for ((index, productDetailsParams) in productDetailsParamsList.withIndex()) {
            productDetailsParams?.run {
                if (index > 0 &&
                    a.d != productDetailsParamsList[0]!!.a.d &&
                    a.d != "play_pass_subs"
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            } ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
        }

        // The first entry is the reference for every check below. Despite its name, oldProductType
        // holds the packageName string from that entry's JSON.
        val oldDetails = productDetailsParamsList[0]!!.a
        val oldProductType = oldDetails.b.optString("packageName")
        for (productDetailsParams in productDetailsParamsList) {
            val details = productDetailsParams!!.a
            // The package-name comparison is skipped whenever either the reference entry or the
            // current entry has d equal to "play_pass_subs".
            if (oldDetails.d != "play_pass_subs" &&
                details.d != "play_pass_subs" &&
                oldProductType != details.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        val billingFlowParams = BillingFlowParams()
        // The list is already known to be non-empty, so a is true exactly when the first entry's
        // packageName is non-empty.
        billingFlowParams.a = productDetailsParamsList.isNotEmpty() &&
            !oldDetails.b.optString("packageName").isEmpty()
        billingFlowParams.b = null
        billingFlowParams.c = null
        billingFlowParams.d = params.options.a()
        billingFlowParams.f = ArrayList()
        billingFlowParams.g = false
        billingFlowParams.e = if (productDetailsParamsList != null) {
            zzu.zzj(productDetailsParamsList)
        } else {
            zzu.zzk()
        }

        // elapsed is read before launchWith runs, so the reported cost covers time up to the
        // launch, not the launch itself.
        val launchPerfStart = AnalyticsLogger.elapsed("purchase_launch")
        val result = launchWith(billingClient, activity, billingFlowParams)
        // Success here means only that the purchase screen was opened. The purchase outcome
        // arrives later through purchaseUpdateListener.
        PerformanceLogger.report("purchase_launch", result.responseCode == 0, launchPerfStart, this.pendingProductId, null)
    }

    /**
     * 校验客户端能力，构造购买请求并打开购买页面，返回启动结果
     */
    private fun launchWith(client: BillingClient, activity: Activity, billingFlowParams: BillingFlowParams): BillingResult {
        // Every early exit in this method follows the same three steps: log a failure event whose
        // first number identifies the check, pass the result to client.i, and return it.
        if (!client.isReady()) {
            val errorResult = D.J_2.j
            client.logger.log(LogHelper.failureEvent(2, 2, errorResult))
            client.i(errorResult)
            return errorResult
        }

        val skuDetailsList = ArrayList<Any?>()
        skuDetailsList.addAll(billingFlowParams.f)
        val productDetailsParamsList = billingFlowParams.e
        com.google.android.gms.internal.measurement.a_2.n(zzz.zza(skuDetailsList, null))
        val productDetailsParams = zzz.zza(productDetailsParamsList, null) as BillingFlowParams.ProductDetailsParams
        val productDetails = productDetailsParams.a
        // The first product's id and type are what the request is issued for. Any further products
        // travel only in the additionalSkus lists built below.
        val productId = productDetails.c
        val productType = productDetails.d

        // A "subs" product is refused when client.j is false, as the log message states.
        if (productType == "subs" && !client.j) {
            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
            val errorResult = D.J_2.l
            client.logger.log(LogHelper.failureEvent(9, 2, errorResult))
            client.i(errorResult)
            return errorResult
        }

        // Any extra setting requires client.l. Coming from launchBillingFlow, b and c are null and
        // g is false, so only a or d can trigger this check.
        if ((billingFlowParams.b != null || billingFlowParams.c != null || billingFlowParams.d.d != null || billingFlowParams.d.a != 0 || billingFlowParams.d.b != 0 || billingFlowParams.a || billingFlowParams.g) && !client.l) {
            zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
            val errorResult = D.J_2.f
            client.logger.log(LogHelper.failureEvent(18, 2, errorResult))
            client.i(errorResult)
            return errorResult
        }

        // More than one item needs client.p.
        if (skuDetailsList.size > 1 && !client.p) {
            zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
            val errorResult = D.J_2.m
            client.logger.log(LogHelper.failureEvent(19, 2, errorResult))
            client.i(errorResult)
            return errorResult
        }

        // Any ProductDetails entry needs client.q.
        if (productDetailsParamsList.isNotEmpty() && !client.q) {
            zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val errorResult = D.J_2.o
            client.logger.log(LogHelper.failureEvent(20, 2, errorResult))
            client.i(errorResult)
            return errorResult
        }

        val handler = client.uiHandler()
        val future: Future<*>
        // There are two request shapes. When client.l is true, an extras Bundle and a chosen API
        // version go into D.S_2. Otherwise only the product id and type go into D.O_2 and no
        // Bundle is built.
        if (client.l) {
            val enablePendingPurchases = client.m
            val enableAlternativeBilling = client.t
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", client.c)
            val updateParams = billingFlowParams.d
            // A non-zero b wins over a, and when both are zero no prorationMode key is written.
            // For example, b=0 and a=2 gives 2, while b=5 and a=2 gives 5.
            val replaceMode = updateParams.b
            if (replaceMode != 0) {
                bundle.putInt("prorationMode", replaceMode)
            } else {
                val prorationMode = updateParams.a
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode)
                }
            }
            if (!TextUtils.isEmpty(billingFlowParams.b)) {
                bundle.putString("accountId", billingFlowParams.b)
            }
            if (!TextUtils.isEmpty(billingFlowParams.c)) {
                bundle.putString("obfuscatedProfileId", billingFlowParams.c)
            }
            if (billingFlowParams.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
            }
            if (!TextUtils.isEmpty(billingFlowParams.d.c as String?)) {
                bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.c as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(billingFlowParams.d.d as String?)) {
                bundle.putString("originalExternalTransactionId", billingFlowParams.d.d as String?)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (enablePendingPurchases) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (enableAlternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                val iterator = skuDetailsList.iterator()
                if (iterator.hasNext()) {
                    com.google.android.gms.internal.measurement.a_2.n(iterator.next())
                    throw NullPointerException()
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    if (1 < skuDetailsList.size) {
                        com.google.android.gms.internal.measurement.a_2.n(skuDetailsList[1])
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                // For three products, offerIdTokens gets three entries in order. additionalSkus
                // and additionalSkuTypes get the products at index 1 and 2 with their types.
                for (index in 0 until productDetailsParamsList.size) {
                    val itemParams = productDetailsParamsList[index] as BillingFlowParams.ProductDetailsParams
                    val itemDetails = itemParams.a
                    // Empty f values are skipped, so skuDetailsTokens can be shorter than the
                    // product list and does not line up with it by position.
                    if (!itemDetails.f.isEmpty()) {
                        skuDetailsTokens.add(itemDetails.f)
                    }
                    // Offer tokens are added for every item, keeping them aligned by position with
                    // the products.
                    offerIdTokens.add(itemParams.b)
                    val serializedDocId = itemDetails.g
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId)
                    }
                    if (index > 0) {
                        additionalSkus.add((productDetailsParamsList[index] as BillingFlowParams.ProductDetailsParams).a.c)
                        additionalSkuTypes.add((productDetailsParamsList[index] as BillingFlowParams.ProductDetailsParams).a.d)
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            // The ProductDetails branch always writes SKU_OFFER_ID_TOKEN_LIST, so any launch built
            // from that branch also needs client.n.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                val errorResult = D.J_2.n
                client.logger.log(LogHelper.failureEvent(21, 2, errorResult))
                client.i(errorResult)
                return errorResult
            }
            val firstDetails = productDetailsParams.a
            val hasSkuPackageName: Boolean
            // hasSkuPackageName is used only to choose the API version below.
            if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstDetails.b.optString("packageName"))
                hasSkuPackageName = true
            } else {
                hasSkuPackageName = false
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            // A PROXY_PACKAGE extra on the launching Activity's intent is forwarded together with
            // that package's versionName. An uninstalled package is reported as "package not
            // found" instead of failing the launch.
            val activityIntent = activity.intent
            if (activityIntent == null) {
                zzb.zzj("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    val packageManager = client.f_3.packageManager
                    bundle.putString("proxyPackageVersion",
                        packageManager.getPackageInfo(proxyPackage, 0).versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // 按客户端支持的能力选择购买接口版本
            val apiVersion = if (client.q && !productDetailsParamsList.isEmpty()) {
                17
            } else if (client.o && hasSkuPackageName) {
                15
            } else if (client.m) {
                9
            } else {
                6
            }
            // The request runs asynchronously with a 5000 ms timeout, using the client's UI
            // handler as the last argument.
            future = client.executeAsync(
                D.S_2(client, apiVersion, productId, productType, billingFlowParams, bundle),
                5000L,
                null,
                handler
            )
        } else {
            future = client.executeAsync(
                D.O_2(client, productId, productType, 3),
                5000L,
                null,
                handler
            )
        }

        return try {
            // Blocks the calling thread for up to 5000 ms while waiting for the bundle that holds
            // the buy intent.
            val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            // The response code and debug message are read from the returned bundle. A non-zero
            // code is turned into a BillingResult carrying both values.
            val responseCode = zzb.zzb(buyIntentBundle, "BillingClient")
            val debugMessage = zzb.zzf(buyIntentBundle, "BillingClient")

            if (responseCode != 0) {
                zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val errorResult = BillingResult.newBuilder().apply {
                    setResponseCode(responseCode)
                    setDebugMessage(debugMessage)
                }.build()
                client.logger.log(LogHelper.failureEvent(3, 2, errorResult))
                client.i(errorResult)
                errorResult
            } else {
                // The PendingIntent stored under BUY_INTENT is passed to ProxyBillingActivity,
                // started from the caller's Activity. This method returns before the user finishes
                // the purchase.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT"))
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent)
                D.J_2.i
            }
        } catch (e: TimeoutException) {
            zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val errorResult = D.J_2.k
            client.logger.log(LogHelper.failureEvent(4, 2, errorResult))
            client.i(errorResult)
            errorResult
        } catch (e: CancellationException) {
            zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val errorResult = D.J_2.k
            client.logger.log(LogHelper.failureEvent(4, 2, errorResult))
            client.i(errorResult)
            errorResult
        } catch (e: Exception) {
            zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val errorResult = D.J_2.j
            client.logger.log(LogHelper.failureEvent(5, 2, errorResult))
            client.i(errorResult)
            errorResult
        }
    }

    companion object {
        /**
         * lazy uses the synchronized mode by default, so concurrent first accesses still create
         * exactly one BillingManager.
         */
        private val instanceHolder = lazy { BillingManager() }
        val INSTANCE: BillingManager by instanceHolder

        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

    /**
     * 新建 BillingClient；已连接时直接执行 action，否则连接后由 ConnectAndRunListener 处理
     */
    fun connectAndRun(context: Context?, action: () -> Unit) {
        val listener = purchaseUpdateListener
        // A null context is rejected before any client is built.
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        // A new client is built on every call and replaces billingClient.
        val client = if (listener != null) BillingClient(context, listener) else BillingClient(context)
        billingClient = client
        // If the new client's b equals 2 right after construction, the action runs immediately on
        // the calling thread and no connection is started.
        if (client.b == 2) {
            action.invoke()
        } else {
            // Otherwise the action is not run here; whether and when it runs is left to
            // ReconnectListener, which receives the context, this manager and the action.
            billingClient.startConnection(ReconnectListener(context, this, action))
        }
    }
}
