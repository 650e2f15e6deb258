/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class BillingProgramReportingDetails {
    private final int billingProgram;
    private final String externalTransactionToken;

    BillingProgramReportingDetails(final int billingProgram, final String externalTransactionToken) {
        this.billingProgram = billingProgram;
        this.externalTransactionToken = externalTransactionToken;
    }

    public int getBillingProgram() {
        return billingProgram;
    }

    public String getExternalTransactionToken() {
        return externalTransactionToken;
    }
}
