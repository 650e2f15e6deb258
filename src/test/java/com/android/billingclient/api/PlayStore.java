package com.android.billingclient.api;

import org.json.JSONException;

/** Test access to the billing stand-in's Play Store: the device's purchases and its service. */
public final class PlayStore {
    private PlayStore() {
    }

    /** The device's account owns this purchase, as if it had been paid. */
    public static void own(final String purchaseJson) throws JSONException {
        BillingClient.OWNED.add(new Purchase(purchaseJson, "test-signature"));
    }

    public static void reset() {
        BillingClient.OWNED.clear();
    }

    /** The Play Store service goes away. */
    public static void disconnect() {
        BillingClient.serviceDisconnected();
    }
}
