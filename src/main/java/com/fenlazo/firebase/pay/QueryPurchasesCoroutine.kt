/*
 * Suspends on the billing client's coroutine purchase query, then gathers the product ids of the
 * returned purchases into a set and hands that set to queryPurchaseListCall. Ids shared by several
 * purchases appear once, and no purchases gives an empty set.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun queryPurchasesCoroutine(
    billingManager: BillingManager,
    params: QueryPurchasesParams.Builder,
    queryPurchaseListCall: (Set<String>) -> Unit,
    productType: String,
) {
    val client = billingManager.billingClient
    if (params.productType == null) {
        throw IllegalArgumentException("Product type must be set")
    }
    val result = client.queryPurchasesAsync(QueryPurchasesParams(params))
    val purchaseList = HashSet<String>().apply {
        for (purchase in result.purchasesList) {
            when (productType) {
                "subs" -> {
                    // For subs, only auto-renewing purchases count. optBoolean yields false when
                    // the field is absent, so such purchases are dropped.
                    if (purchase.parsedJson.optBoolean("autoRenewing")) {
                        addAll(purchase.products)
                    }
                }
                else -> addAll(purchase.products)
            }
        }
    }
    queryPurchaseListCall(purchaseList)
}
