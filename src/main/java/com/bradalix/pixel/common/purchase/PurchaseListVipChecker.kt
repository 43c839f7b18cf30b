/*
 * Marks the user VIP when the owned SKU set holds either remove-ads product, and never clears it.
 */
package com.bradalix.pixel.common.purchase

import com.bradalix.pixel.common.model.user.UserProxy

object PurchaseListVipChecker : (Set<String>) -> Unit {
    override fun invoke(skus: Set<String>) {
        if (skus.contains(PixelPurchase.SKU_REMOVE_ADS) || skus.contains(PixelPurchase.SKU_REMOVE_ADS2)) {
            UserProxy.markVip()
        }
    }
}
