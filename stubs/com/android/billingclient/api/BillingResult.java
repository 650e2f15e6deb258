/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class BillingResult {
    int responseCode;
    String debugMessage = "";
    int onPurchasesUpdatedSubResponseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getOnPurchasesUpdatedSubResponseCode() {
        return onPurchasesUpdatedSubResponseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(final int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(final String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        /**
         * Hands out the builder's own object, so later setters still alter it; the library builds
         * a new one.
         */
        public BillingResult build() {
            return result;
        }
    }
}
