/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

/** What the user chose when user choice billing offered the game's own billing. */
public final class UserChoiceDetails {
    private UserChoiceDetails() {
    }
}
