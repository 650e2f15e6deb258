/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class AlternativeBillingOnlyReportingDetails {
    private final String externalTransactionToken;

    AlternativeBillingOnlyReportingDetails(final String externalTransactionToken) {
        this.externalTransactionToken = externalTransactionToken;
    }

    public String getExternalTransactionToken() {
        return externalTransactionToken;
    }
}
