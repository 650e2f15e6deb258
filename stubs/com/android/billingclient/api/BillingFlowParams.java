/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    List<ProductDetailsParams> productDetailsParamsList;
    boolean isOfferPersonalized;
    String obfuscatedAccountId;
    String obfuscatedProfileId;
    SubscriptionUpdateParams subscriptionUpdateParams;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(final List<ProductDetailsParams> list) {
            params.productDetailsParamsList = list;
            return this;
        }

        public Builder setIsOfferPersonalized(final boolean isOfferPersonalized) {
            params.isOfferPersonalized = isOfferPersonalized;
            return this;
        }

        public Builder setObfuscatedAccountId(final String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(final String obfuscatedProfileId) {
            params.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(final SubscriptionUpdateParams subscriptionUpdateParams) {
            params.subscriptionUpdateParams = subscriptionUpdateParams;
            return this;
        }

        /**
         * Returns the builder's own instance without any check, so setter calls after build still
         * change it. The library's build copies the values into a new object and throws
         * IllegalArgumentException when no product details were set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(final ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(final String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            /**
             * Returns the builder's instance unchecked, while the library throws when
             * productDetails is missing.
             */
            public ProductDetailsParams build() {
                return params;
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public @interface ReplacementMode {
            int UNKNOWN_REPLACEMENT_MODE = 0;
            int WITH_TIME_PRORATION = 1;
            int CHARGE_PRORATED_PRICE = 2;
            int WITHOUT_PRORATION = 3;
            int CHARGE_FULL_PRICE = 5;
            int DEFERRED = 6;
            int KEEP_EXISTING = 7;
        }

        String oldPurchaseToken;
        int replacementMode;
        String originalExternalTransactionId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SubscriptionUpdateParams params = new SubscriptionUpdateParams();

            public Builder setOldPurchaseToken(final String oldPurchaseToken) {
                params.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public Builder setSubscriptionReplacementMode(final int replacementMode) {
                params.replacementMode = replacementMode;
                return this;
            }

            public Builder setOriginalExternalTransactionId(final String originalExternalTransactionId) {
                params.originalExternalTransactionId = originalExternalTransactionId;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return params;
            }
        }
    }
}
