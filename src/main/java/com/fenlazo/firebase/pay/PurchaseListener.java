package com.fenlazo.firebase.pay;

import app.dispatch.PurchaseInfo;

/**
 * A single abstract method, so a lambda or method reference can implement it.
 */
public interface PurchaseListener {
    void onPurchase(PurchaseInfo purchaseInfo);
}
