// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase request as the inlined launch code builds it: a = "has package name", b = account
 * id, c = profile id, d = subscription update, e = product details params, f = sku details (none),
 * g = offer personalized.
 */
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public List<ProductDetailsParams> e = new ArrayList<>();
    public ArrayList<Object> f = new ArrayList<>();
    public boolean g;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /** The products to buy (one, in this app). */
        public List<ProductDetailsParams> productParamsList;
        /** The subscription update being prepared. */
        public SubscriptionUpdateParams.Builder options = SubscriptionUpdateParams.newBuilder();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            options = SubscriptionUpdateParams.newBuilder();
            options.setOldPurchaseToken(params.c);
            options.setSubscriptionReplacementMode(params.b);
            options.setReplaceProrationMode(params.a);
            options.setOriginalExternalTransactionId(params.d);
            return this;
        }
    }

    public static final class ProductDetailsParams {
        /** The product. */
        public final ProductDetails a;
        /** The offer token. */
        public final String b;

        public ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.a = productDetails;
            this.b = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * A null product details is accepted here and built into the params, unlike Play
             * Billing, whose build throws when no product details were set.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    public static final class ProrationMode {
        public static final int UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY = 0;
        public static final int IMMEDIATE_WITH_TIME_PRORATION = 1;
        public static final int IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2;
        public static final int IMMEDIATE_WITHOUT_PRORATION = 3;
        public static final int DEFERRED = 4;
        public static final int IMMEDIATE_AND_CHARGE_FULL_PRICE = 5;

        private ProrationMode() {
        }
    }

    /** a = proration mode, b = replacement mode, c = old purchase token, d = external transaction id. */
    public static final class SubscriptionUpdateParams {
        public int a;
        public int b;
        public String c;
        public String d;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class ReplacementMode {
            public static final int UNKNOWN_REPLACEMENT_MODE = 0;
            public static final int WITH_TIME_PRORATION = 1;
            public static final int CHARGE_PRORATED_PRICE = 2;
            public static final int WITHOUT_PRORATION = 3;
            public static final int CHARGE_FULL_PRICE = 5;
            public static final int DEFERRED = 6;

            private ReplacementMode() {
            }
        }

        public static final class Builder {
            private String oldPurchaseToken;
            private String originalExternalTransactionId;
            private int replacementMode;
            private int prorationMode;

            public Builder setOldPurchaseToken(String token) {
                this.oldPurchaseToken = token;
                return this;
            }

            public Builder setOriginalExternalTransactionId(String id) {
                this.originalExternalTransactionId = id;
                return this;
            }

            public Builder setSubscriptionReplacementMode(int mode) {
                this.replacementMode = mode;
                return this;
            }

            public Builder setReplaceProrationMode(int mode) {
                this.prorationMode = mode;
                return this;
            }

            /** Builds without the checks (the launch code's form). */
            public SubscriptionUpdateParams a() {
                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.a = prorationMode;
                params.b = replacementMode;
                params.c = oldPurchaseToken;
                params.d = originalExternalTransactionId;
                return params;
            }

            public SubscriptionUpdateParams build() {
                boolean hasToken = oldPurchaseToken != null && !oldPurchaseToken.isEmpty();
                boolean hasTransaction = originalExternalTransactionId != null && !originalExternalTransactionId.isEmpty();
                if (hasToken == hasTransaction) {
                    throw new IllegalArgumentException("Exactly one of old purchase token and original external transaction id must be provided.");
                }
                return a();
            }
        }
    }
}
