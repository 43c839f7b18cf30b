/*
 * A single-method callback that receives a Billing Library Purchase object.
 */
package com.fenlazo.firebase.pay;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onPurchase(Purchase purchaseInfo);
}
