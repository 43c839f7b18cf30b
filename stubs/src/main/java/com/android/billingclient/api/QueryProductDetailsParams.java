// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = new ArrayList<>(builder.productList);
    }

    public List<Product> getProductList() {
        return productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        /**
         * Build accepts an empty product list here, while the Play Billing library's build throws
         * IllegalArgumentException when the list is empty.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(this);
        }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Neither id nor type is checked here; the Play Billing library's Product builder
             * throws IllegalArgumentException when either is missing.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}
