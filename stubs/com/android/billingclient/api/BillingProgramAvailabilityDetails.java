/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class BillingProgramAvailabilityDetails {
    private final int billingProgram;
    private final BillingChoiceDetails choiceDetails;

    BillingProgramAvailabilityDetails(final int billingProgram, final BillingChoiceDetails choiceDetails) {
        this.billingProgram = billingProgram;
        this.choiceDetails = choiceDetails;
    }

    public int getBillingProgram() {
        return billingProgram;
    }

    public BillingChoiceDetails getChoiceDetails() {
        return choiceDetails;
    }
}
