// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// The plain buy-intent request (obfuscated name as the inlined launch code calls it): no purchase
// screen exists, so the user is taken to have cancelled.
package D;

import android.os.Bundle;
import com.android.billingclient.api.BillingClient;
import java.util.concurrent.Callable;

public final class O_2 implements Callable<Bundle> {
    private final String productId;

    public O_2(BillingClient client, String productId, String productType, int apiVersion) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return cancelled(productId);
    }

    static Bundle cancelled(String productId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.USER_CANCELED);
        bundle.putString("DEBUG_MESSAGE", "No purchase screen: " + productId + " not bought");
        return bundle;
    }
}
