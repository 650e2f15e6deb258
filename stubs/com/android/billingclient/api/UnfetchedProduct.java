/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

public final class UnfetchedProduct {
    public @interface StatusCode {
        int PRODUCT_NOT_FOUND = 2;
    }

    private final String productId;
    private final String productType;
    private final int statusCode;

    UnfetchedProduct(final String productId, final String productType, final int statusCode) {
        this.productId = productId;
        this.productType = productType;
        this.statusCode = statusCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
