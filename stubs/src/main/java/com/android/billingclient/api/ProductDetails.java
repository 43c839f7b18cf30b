// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One product as Play lists it; the inlined launch code reads the short-named fields. */
public final class ProductDetails {
    /** The details JSON. */
    public final JSONObject b;
    /** Product id. */
    public final String c;
    /** Product type ("inapp", "subs"). */
    public final String d;
    /** The details token sent with a purchase. */
    public final String f;
    /** The serialized doc id, for first-party products; empty otherwise. */
    public final String g;

    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductDetails(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimePurchaseOfferDetails = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray subs = b.optJSONArray("subscriptionOfferDetails");
        if (subs == null) {
            subscriptionOfferDetails = null;
        } else {
            subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < subs.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(subs.getJSONObject(i)));
            }
        }
    }

    public String getProductId() {
        return c;
    }

    public String getProductType() {
        return d;
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getName() {
        return b.optString("name");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getOfferToken() {
            return json.optString("offerIdToken");
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;

        SubscriptionOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getOfferToken() {
            return json.optString("offerIdToken");
        }
    }
}
