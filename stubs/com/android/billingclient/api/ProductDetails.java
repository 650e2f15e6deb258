/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

/** A product of the catalogue, read from its JSON entry as the Play Store sends it. */
public final class ProductDetails {
    private final JSONObject json;

    /**
     * The real library builds ProductDetails from the JSON string and parses it, throwing
     * JSONException on malformed text; this stub takes an already parsed JSONObject and checks
     * nothing, so each getter below reads the stored object only when it is called.
     */
    ProductDetails(final JSONObject json) {
        this.json = json;
    }

    static <T> List<T> list(final JSONArray array, final Function<JSONObject, T> item) {
        final List<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(item.apply(array.optJSONObject(i)));
        }
        return list;
    }

    static List<String> strings(final JSONArray array) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static <T> T optional(final JSONObject json, final String key, final Function<JSONObject, T> item) {
        return json.has(key) ? item.apply(json.optJSONObject(key)) : null;
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getProductType() {
        return json.optString("type");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getDescription() {
        return json.optString("description");
    }

    /** Null for a subscription. */
    public List<OneTimePurchaseOfferDetails> getOneTimePurchaseOfferDetailsList() {
        return json.has("oneTimePurchaseOfferDetails") ? list(json.optJSONArray("oneTimePurchaseOfferDetails"), OneTimePurchaseOfferDetails::new) : null;
    }

    /** Null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return json.has("subscriptionOfferDetails") ? list(json.optJSONArray("subscriptionOfferDetails"), SubscriptionOfferDetails::new) : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(final JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }

        public String getOfferToken() {
            return json.optString("offerToken");
        }

        public List<String> getOfferTags() {
            return strings(json.optJSONArray("offerTags"));
        }

        public DiscountDisplayInfo getDiscountDisplayInfo() {
            return optional(json, "discountDisplayInfo", DiscountDisplayInfo::new);
        }

        public LimitedQuantityInfo getLimitedQuantityInfo() {
            return optional(json, "limitedQuantityInfo", LimitedQuantityInfo::new);
        }

        public PreorderDetails getPreorderDetails() {
            return optional(json, "preorderDetails", PreorderDetails::new);
        }

        public RentalDetails getRentalDetails() {
            return optional(json, "rentalDetails", RentalDetails::new);
        }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;

        SubscriptionOfferDetails(final JSONObject json) {
            this.json = json;
        }

        public String getBasePlanId() {
            return json.optString("basePlanId");
        }

        public String getOfferToken() {
            return json.optString("offerToken");
        }

        public List<String> getOfferTags() {
            return strings(json.optJSONArray("offerTags"));
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(list(json.optJSONArray("pricingPhases"), PricingPhase::new));
        }

        public InstallmentPlanDetails getInstallmentPlanDetails() {
            return optional(json, "installmentPlanDetails", InstallmentPlanDetails::new);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(final List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final JSONObject json;

        PricingPhase(final JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }

        public String getBillingPeriod() {
            return json.optString("billingPeriod");
        }

        public int getBillingCycleCount() {
            return json.optInt("billingCycleCount");
        }

        public int getRecurrenceMode() {
            return json.optInt("recurrenceMode");
        }
    }

    public static final class InstallmentPlanDetails {
        private final JSONObject json;

        InstallmentPlanDetails(final JSONObject json) {
            this.json = json;
        }

        public int getInstallmentPlanCommitmentPaymentsCount() {
            return json.optInt("commitmentPaymentsCount");
        }

        public int getSubsequentInstallmentPlanCommitmentPaymentsCount() {
            return json.optInt("subsequentCommitmentPaymentsCount");
        }
    }

    public static final class LimitedQuantityInfo {
        private final JSONObject json;

        LimitedQuantityInfo(final JSONObject json) {
            this.json = json;
        }

        public int getMaximumQuantity() {
            return json.optInt("maximumQuantity");
        }

        public int getRemainingQuantity() {
            return json.optInt("remainingQuantity");
        }
    }

    public static final class PreorderDetails {
        private final JSONObject json;

        PreorderDetails(final JSONObject json) {
            this.json = json;
        }

        public long getPreorderReleaseTimeMillis() {
            return json.optLong("preorderReleaseTimeMillis");
        }

        public long getPreorderPresaleEndTimeMillis() {
            return json.optLong("preorderPresaleEndTimeMillis");
        }
    }

    public static final class RentalDetails {
        private final JSONObject json;

        RentalDetails(final JSONObject json) {
            this.json = json;
        }

        public String getRentalPeriod() {
            return json.optString("rentalPeriod");
        }

        /** Null when the rental has no expiration period. */
        public String getRentalExpirationPeriod() {
            return json.optString("rentalExpirationPeriod", null);
        }
    }

    public static final class DiscountDisplayInfo {
        private final JSONObject json;

        DiscountDisplayInfo(final JSONObject json) {
            this.json = json;
        }

        /** Null when the discount is not a percentage. */
        public Integer getPercentageDiscount() {
            return json.has("percentageDiscount") ? json.optInt("percentageDiscount") : null;
        }
    }
}
