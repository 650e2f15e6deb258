package billing;

/**
 * In-app message categories, in the order of the wire values 0 to 2.
 */
public enum InAppMessageCategory {
    Unknown(0),
    SubscriptionUpdate(1),
    PriceChange(2);

    public final int value;

    InAppMessageCategory(final int value) {
        this.value = value;
    }
}
