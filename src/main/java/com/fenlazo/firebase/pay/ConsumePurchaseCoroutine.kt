/*
 * Suspending wrapper that starts the purchase_confirm analytics timer and then consumes a purchase
 * through the BillingManager's client, returning its ConsumeResult.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase
import com.fenlazo.AnalyticsLogger

suspend fun BillingManager.consumePurchaseCoroutine(consumeParams: ConsumeParams): ConsumeResult {
    AnalyticsLogger.startTimer("purchase_confirm")
    return billingClient.consumePurchase(consumeParams)
}
