package com.fenlazo.firebase.pay

import android.content.Context
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener
import logging.AdLogger

class ReconnectListener(
    private val context: Context,
    private val repository: BillingManager,
    private val onConnected: () -> Unit,
) : BillingClientStateListener {

    // This method is called when the billing client setup is finished.
    // If the billing result code is OK, it calls the onConnected function.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any non-zero code is dropped: onConnected is not run and no retry starts.
        if (billingResult.responseCode == 0) {
            onConnected()
        }
    }

    // This method is called when the billing client is disconnected.
    // It retries the connection if the number of connection attempts is less than the maximum allowed.
    override fun onBillingServiceDisconnected() {
        AdLogger.log(2, "----sub", "onBillingServiceDisconnected")
        // Uses the same connectionAttempts counter as BillingSetupListener, so both share one
        // budget of five retries.
        if (repository.connectionAttempts++ < 5) {
            repository.connectAndRun(context, onConnected)
        }
    }
}
