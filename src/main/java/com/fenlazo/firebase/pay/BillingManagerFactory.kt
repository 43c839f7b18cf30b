/*
 * Factory object that creates a new BillingManager on each invoke call.
 */
package com.fenlazo.firebase.pay

internal object BillingManagerFactory : () -> BillingManager {
    override fun invoke(): BillingManager = BillingManager()
}
