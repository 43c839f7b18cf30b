package com.fenlazo.firebase.pay

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.fenlazo.AnalyticsLogger
import com.bumptech.glide.LogHelper
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.firebase.crashlytics.internal.model.ImmutableList
import com.android.billingclient.api.BillingResult
import dispatch.ProductDetailsRunnable
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.BillingClientStateListener
import app.dispatch.TaskRunner2
import kotlin.jvm.internal.Ref
import logging.AdLogger
import performance.PerformanceLogger

/**
 * Handles setup for one product: on success it queries that product's details, and on disconnect
 * it retries through the repository.
 */
class BillingSetupListener(
    private val productId: String,
    private val reconnecting: Ref.BooleanRef,
    private val repository: BillingManager,
    private val isSubscription: Boolean,
    private val serializedDocId: String,
    private val forceRefresh: Boolean
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AdLogger.log(2, "----sub", "onBillingSetupFinished,,billingResult.responseCode = ${billingResult.responseCode}")
        val connElapsed = AnalyticsLogger.elapsed("purchase_conn")
        // Logged before the response code is checked, so failed setups are timed too.
        PerformanceLogger.report("purchase_conn", true, connElapsed, productId, reconnecting.element)
        // reconnecting is shared and set by onBillingServiceDisconnected, so after a retry is
        // requested, later setup results only log here and run no query.
        if (billingResult.responseCode == 0 && !reconnecting.element) {
            AdLogger.log(2, "----sub", "onBillingSetupFinished conn success")
            repository.shouldVerifyPurchaseMap[productId] = isSubscription
            AnalyticsLogger.startTimer("purchase_query")
            repository.pendingPurchaseId = serializedDocId
            repository.pendingProductId = productId
            // Build the details query for the single product
            val paramsBuilder = QueryProductDetailsParams.Builder()
            val productBuilder = QueryProductDetailsParams.Product.Builder()
            productBuilder.productId = productId
            productBuilder.productType = serializedDocId
            // serializedDocId is used as the product type, and "first_party" is rejected as a
            // value.
            if ("first_party" == serializedDocId) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            val productList = ImmutableList.from(QueryProductDetailsParams.Product(productBuilder))
            if (productList == null || productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // play_pass_subs is left out of the same-type check. With one product the set never
            // holds more than one entry.
            val productTypes = HashSet<String>()
            for (product in productList) {
                if ("play_pass_subs" != product.productType) {
                    productTypes.add(product.productType)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            paramsBuilder.productList = zzu.zzj(productList)
            val queryParams = QueryProductDetailsParams(paramsBuilder)
            val client = repository.billingClient
            val callback = a_2(4, repository, productId)
            // Failures are reported to the callback with an empty product list
            if (!client.isReady()) {
                val result = D.J_2.j
                client.logger.log(LogHelper.failureEvent(2, 7, result))
                callback.onProductDetailsResponse(result, ArrayList())
            } else if (!client.productDetailsSupported) {
                zzb.zzj("BillingClient", "Querying product details is not supported.")
                val result = D.J_2.o
                client.logger.log(LogHelper.failureEvent(20, 7, result))
                callback.onProductDetailsResponse(result, ArrayList())
            } else if (client.executeAsync(
                    ProductDetailsRunnable(client, queryParams, callback, 0),
                    30000L,
                    TaskRunner2(0, client, callback),
                    client.uiHandler()
                ) == null
            ) {
                val result = client.connectionResult()
                client.logger.log(LogHelper.failureEvent(25, 7, result))
                callback.onProductDetailsResponse(result, ArrayList())
            }
        } else {
            AdLogger.log(2, "----sub", "onBillingSetupFinished")
        }
    }

    override fun onBillingServiceDisconnected() {
        AdLogger.log(2, "----sub", "onBillingServiceDisconnected")
        // Post-increment compares before counting, so attempts 0 to 4 retry. The counter lives on
        // the repository and is not reset here.
        if (repository.connectionAttempts++ < 5) { // Retry 5 times
            // Set before restarting so this listener's later setup results take the log-only
            // branch.
            reconnecting.element = true
            // With no activityRef no retry starts, but the attempt is still counted. The retry keeps
            // this purchase's consumable flag (isSubscription), so remove-ads is not consumed.
            repository.activityRef?.let { activityRef ->
                repository.startBillingConnection(activityRef, productId, serializedDocId, forceRefresh, isSubscription)
            }
        }
    }
}
