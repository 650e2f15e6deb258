/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String productType;
    boolean includeSuspendedSubscriptions;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(final String productType) {
            params.productType = productType;
            return this;
        }

        public Builder includeSuspendedSubscriptions(final boolean include) {
            params.includeSuspendedSubscriptions = include;
            return this;
        }

        public QueryPurchasesParams build() {
            return params;
        }
    }
}
