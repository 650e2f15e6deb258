package billing;

/**
 * Features that can be checked, in the order of the wire values 0 to 8.
 */
public enum FeatureType {
    AlternativeBillingOnly(0),
    BillingConfig(1),
    ExternalOffer(2),
    IncludeSuspendedSubscriptions(3),
    InAppMessaging(4),
    PriceChangeConfirmation(5),
    ProductDetails(6),
    Subscriptions(7),
    SubscriptionsUpdate(8);

    public final int value;

    FeatureType(final int value) {
        this.value = value;
    }
}
