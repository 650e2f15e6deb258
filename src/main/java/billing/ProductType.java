package billing;

import util.Strings;

/**
 * Product types: one-time products and subscriptions.
 */
public enum ProductType {
    InApp(0),
    Subs(1);

    public final int value;

    ProductType(final int value) {
        this.value = value;
    }

    public static ProductType fromValue(final int value) {
        for (final ProductType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingProductType value: "));
    }
}
