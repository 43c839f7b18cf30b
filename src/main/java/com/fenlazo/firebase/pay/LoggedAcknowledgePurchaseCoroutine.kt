/*
 * Acknowledges a purchase the way acknowledgePurchaseCoroutine does, but first starts the
 * purchase_confirm analytics timer, so timing begins before the suspending acknowledge call. The
 * BillingResult is returned unchanged.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase
import com.fenlazo.AnalyticsLogger

suspend fun BillingManager.loggedAcknowledgePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder): BillingResult {
    AnalyticsLogger.startTimer("purchase_confirm")
    // build() rejects a missing purchase token
    return billingClient.acknowledgePurchase(
        acknowledgePurchaseParams.build()
    )
}
