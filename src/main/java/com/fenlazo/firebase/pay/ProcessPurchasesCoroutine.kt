/*
 * Routes a purchase update. Failures are logged and end processing, and pending purchases are
 * skipped. Each remaining purchase goes to acknowledgeAndReport, handlePurchase or acknowledge,
 * depending on pendingPurchaseId and shouldVerifyPurchaseMap.
 */
package com.fenlazo.firebase.pay

import android.text.TextUtils
import android.util.Log
import logging.AdLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject

/**
 * 处理返回数据
 * BillingClient.SkuType.INAPP 买断/一次性产品可能对应消耗和非消耗
 * BillingClient.SkuType.SUBS 订阅类型
 */
internal suspend fun BillingManager.processPurchases(
    billingResult: BillingResult,
    purchases: List<Purchase>?
) {
    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
        AdLogger.log(
            Log.VERBOSE, "----sub", "支付失败  " + billingResult.debugMessage
        )
        return
    }
    for (purchase in purchases) {
        // purchaseState 4 marks a pending purchase in the purchase JSON
        if (JSONObject(purchase.originalJson).optInt(
                "purchaseState",
                1
            ) == 4
        ) {
            continue
        }
        // When pendingPurchaseId equals the subscription product type, every purchase takes the
        // subscription path, whatever its products.
        if (TextUtils.equals(
                pendingPurchaseId,
                BillingClient.ProductType.SUBS
            )
        ) {
            acknowledgeAndReport(purchase)
        } else {
            for (sku in purchase.products) {
                // This check runs once per product, so a purchase with two flagged products
                // reaches handlePurchase twice. A product missing from the map counts as false and
                // is only acknowledged.
                if (shouldVerifyPurchaseMap[sku] == true) {
                    handlePurchase(purchase)
                } else {
                    acknowledge(purchase)
                }
            }
        }
    }
}
