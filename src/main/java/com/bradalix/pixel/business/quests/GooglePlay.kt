package com.bradalix.pixel.business.quests

import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.user.UserProxy
import com.fenlazo.firebase.pay.BillingManager
import com.fenlazo.firebase.pay.QueryPurchasesLambda

/**
 * Play order lookups of the quests screen: queryOrder asks Play for the user's subscriptions and
 * grants VIP only when the given product is among them (a paid, owned subscription).
 */
class GooglePlay private constructor() {

    fun queryOrder(sku: String) {
        val manager = BillingManager.INSTANCE
        manager.connectAndRun(App.instance!!, QueryPurchasesLambda("subs", manager) { owned ->
            if (owned.contains(sku)) {
                UserProxy.markVip()
            }
        })
    }

    companion object {
        const val SKU_VIP_EQUITY = "vip_equity"

        private val instance by lazy { GooglePlay() }

        @JvmStatic
        fun instance(): GooglePlay = instance
    }
}
