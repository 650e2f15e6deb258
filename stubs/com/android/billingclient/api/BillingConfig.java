/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    BillingConfig(final String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
