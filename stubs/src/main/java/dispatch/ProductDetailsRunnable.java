// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// Its product-details request, under the name the app's code gives it: it lists each product
// asked for (one-time products with an offer, subscriptions with one subscription offer).
package dispatch;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetailsRunnable implements Callable<Void> {
    private final BillingClient client;
    private final QueryProductDetailsParams params;
    private final ProductDetailsResponseListener listener;

    public ProductDetailsRunnable(BillingClient client, QueryProductDetailsParams params,
                                  ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            JSONObject json = new JSONObject();
            json.put("productId", product.getProductId());
            json.put("type", product.getProductType());
            json.put("title", product.getProductId());
            json.put("name", product.getProductId());
            json.put("skuDetailsToken", "details:" + product.getProductId());
            JSONObject offer = new JSONObject().put("offerIdToken", "offer:" + product.getProductId());
            if (BillingClient.ProductType.SUBS.equals(product.getProductType())) {
                json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            } else {
                json.put("oneTimePurchaseOfferDetails", offer);
            }
            details.add(new ProductDetails(json.toString()));
        }
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        client.uiHandler().post(() -> listener.onProductDetailsResponse(ok, details));
        return null;
    }
}
