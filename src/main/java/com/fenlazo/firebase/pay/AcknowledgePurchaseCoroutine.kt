/*
 * Suspending wrapper that builds the acknowledge parameters and acknowledges the purchase through
 * the BillingManager's client, returning the resulting BillingResult.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

suspend fun BillingManager.acknowledgePurchaseCoroutine(acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder): BillingResult {
    // build() rejects a missing purchase token
    return billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
}
