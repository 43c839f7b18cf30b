// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// This is the client's event log, under the name the app's code gives it.
package messaging;

import android.util.Log;

public final class BillingEventLogger {
    public void log(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    public void z(Object event) {
        log(event);
    }

    public void A(Object event) {
        log(event);
    }
}
