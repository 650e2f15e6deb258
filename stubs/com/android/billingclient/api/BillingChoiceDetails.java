/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

/** Whether a billing choice is available to the user (a response code) and enabled by the app. */
public final class BillingChoiceDetails {
    private final int status;
    private final boolean enabled;

    BillingChoiceDetails(final int status, final boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
