// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation ->
        acknowledgePurchase(params) { result -> continuation.resume(result) }
    }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCoroutine { continuation ->
        consumeAsync(params) { result, token -> continuation.resume(ConsumeResult(result, token)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { continuation ->
        queryPurchasesAsync(params) { result, purchases -> continuation.resume(PurchasesResult(result, purchases)) }
    }
