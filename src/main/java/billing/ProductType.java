/*
 * Pairs InApp with 0 and Subs with 1. fromValue finds the constant by its int and throws
 * IllegalArgumentException for anything else, for example 2.
 */
package billing;

import java.util.Arrays;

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
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingProductType value: ")));
    }
}
