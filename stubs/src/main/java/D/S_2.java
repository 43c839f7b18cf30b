// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// The buy-intent request with extra params (obfuscated name as the inlined launch code calls it):
// no purchase screen exists, so the user is taken to have cancelled.
package D;

import android.os.Bundle;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import java.util.concurrent.Callable;

public final class S_2 implements Callable<Bundle> {
    private final String productId;

    public S_2(BillingClient client, int apiVersion, String productId, String productType,
               BillingFlowParams params, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return O_2.cancelled(productId);
    }
}
