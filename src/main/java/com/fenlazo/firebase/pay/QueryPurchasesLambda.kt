/*
 * Builds a purchases query for productType and launches queryPurchasesCoroutine on a fresh
 * main-thread scope, so invoke returns before the result reaches queryPurchaseListCall.
 */
package com.fenlazo.firebase.pay

import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QueryPurchasesLambda(
    private val productType: String,
    private val billingManager: BillingManager,
    private val queryPurchaseListCall: (Set<String>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val params = QueryPurchasesParams.Builder().also {
            // An empty productType leaves the type unset, which queryPurchasesCoroutine rejects
            // with IllegalArgumentException inside the launched coroutine.
            if (productType.isNotEmpty()) it.productType = productType
        }
        MainScope().launch {
            queryPurchasesCoroutine(billingManager, params, queryPurchaseListCall, productType)
        }
    }
}
