// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// The library's fixed results, under the obfuscated names the inlined launch code reads.
package D;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class J_2 {
    private J_2() {
    }

    private static BillingResult of(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** OK. */
    public static final BillingResult i = of(BillingResponseCode.OK, "");

    public static final BillingResult a = of(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    /** Not connected. */
    public static final BillingResult j = of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    /** Timed out. */
    public static final BillingResult k = of(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    /** No subscriptions. */
    public static final BillingResult l = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    /** No extra buy params. */
    public static final BillingResult f = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    /** No multi-item purchases. */
    public static final BillingResult m = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    /** No offer tokens. */
    public static final BillingResult n = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    /** No product details purchases. */
    public static final BillingResult o = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
}
