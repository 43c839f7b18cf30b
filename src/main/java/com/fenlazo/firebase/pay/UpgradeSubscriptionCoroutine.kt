/*
 * Launches a billing flow, first turning it into a subscription replacement when an auto-renewing
 * subscription already exists. It queries purchases with the given parameters and takes the first
 * purchase whose JSON has autoRenewing set to true. That purchase's token becomes the old token.
 * The flow is then launched on the main dispatcher.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun BillingManager.upgradeSubscriptionCoroutine(
    queryProductParams: QueryPurchasesParams.Builder,
    build: BillingFlowParams.Builder
) {
    //查询是否订阅
    val result = billingClient.queryPurchasesAsync(queryProductParams.build())
    // If the query fails or finds no auto-renewing purchase, the builder is left as given and the
    // flow still launches as a plain purchase.
    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        val purchase = result.purchasesList.firstOrNull { purchase ->
            JSONObject(purchase.originalJson).optBoolean("autoRenewing")
        }
        if (null != purchase) {
            val oldPuchaseToken = purchase.purchaseToken
            // build() checks that exactly one of old token and external transaction id is given
            build.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().apply {
                    setOldPurchaseToken(oldPuchaseToken)
                    setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                    setReplaceProrationMode(BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY)
                    setOriginalExternalTransactionId(null)
                }.build()
            )
        }
    }
    withContext(Dispatchers.Main) {
        launchBillingFlow(build)
    }
}
