package com.bradalix.pixel.common.purchase

import com.bradalix.pixel.common.model.user.UserProxy

object PurchaseListVipChecker : (HashSet<String>) -> Unit {
    override fun invoke(skus: HashSet<String>) {
        // Only grants VIP; it never clears it when neither SKU is owned.
        if (skus.contains(PixelPurchase.SKU_REMOVE_ADS) || skus.contains(PixelPurchase.SKU_REMOVE_ADS2)) {
            UserProxy.markVip()
        }
    }
}
