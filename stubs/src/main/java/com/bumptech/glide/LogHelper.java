// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// The billing event builder, under the name (and package) the app's code gives it.
package com.bumptech.glide;

import com.android.billingclient.api.BillingResult;

public final class LogHelper {
    private LogHelper() {
    }

    /** A failed billing operation: why (reason), which operation, and the result. */
    public static String failureEvent(int reason, int operation, BillingResult result) {
        return "failure{reason=" + reason + ", operation=" + operation + ", result=" + result + "}";
    }
}
