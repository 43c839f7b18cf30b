// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api;

public final class ConsumeParams {
    /** The purchase token (the inlined consume code sets it directly). */
    public String a;

    public String getPurchaseToken() {
        return a;
    }
}
