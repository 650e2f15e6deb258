/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from the JSON that the Play Store signs. */
public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    boolean acknowledged;

    public Purchase(final String jsonPurchaseInfo, final String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged");
    }

    /** Null for a test purchase. */
    public String getOrderId() {
        return json.optString("orderId", null);
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        // Reads only purchaseToken, while the library's getter tries a token key first.
        return json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        // Reads only productIds, while the library falls back to a single productId key when that
        // array is absent.
        return ProductDetails.strings(json.optJSONArray("productIds"));
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isSuspended() {
        return json.optBoolean("isSuspended");
    }

    public int getPurchaseState() {
        // Returns the stored value as it is, while the library maps a stored 4 to PENDING and any
        // other value to PURCHASED.
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    /** Null when the purchase was made without obfuscated ids. */
    public AccountIdentifiers getAccountIdentifiers() {
        return json.has("obfuscatedAccountId") || json.has("obfuscatedProfileId") ? new AccountIdentifiers(json) : null;
    }

    /** Null unless a change of the purchase is pending. */
    public PendingPurchaseUpdate getPendingPurchaseUpdate() {
        return ProductDetails.optional(json, "pendingPurchaseUpdate", PendingPurchaseUpdate::new);
    }

    public static final class AccountIdentifiers {
        private final JSONObject json;

        AccountIdentifiers(final JSONObject json) {
            this.json = json;
        }

        public String getObfuscatedAccountId() {
            return json.optString("obfuscatedAccountId", null);
        }

        public String getObfuscatedProfileId() {
            return json.optString("obfuscatedProfileId", null);
        }
    }

    public static final class PendingPurchaseUpdate {
        private final JSONObject json;

        PendingPurchaseUpdate(final JSONObject json) {
            this.json = json;
        }

        public String getPurchaseToken() {
            return json.optString("purchaseToken");
        }

        public List<String> getProducts() {
            return ProductDetails.strings(json.optJSONArray("productIds"));
        }
    }
}
