/*
 * Maps each billing program to its library int and back. fromValue scans the constants in order
 * and throws IllegalArgumentException when none carries the int, so fromValue(2) fails.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Billing programs, with the library's program ints.
 */
public enum BillingProgram {
    ExternalContentLink(1),
    ExternalOffer(3),
    ExternalPayments(4);

    public final int value;

    BillingProgram(final int value) {
        this.value = value;
    }

    public static BillingProgram fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingBillingProgram value: ")));
    }
}
