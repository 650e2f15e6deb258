/*
 * Pairs each purchase state with its int, 0 to 2. fromValue scans the constants for the matching
 * value and throws IllegalArgumentException when none matches, so 3 is rejected.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Purchase states, with the library's ints.
 */
public enum PurchaseState {
    UnspecifiedState(0),
    Purchased(1),
    Pending(2);

    public final int value;

    PurchaseState(final int value) {
        this.value = value;
    }

    public static PurchaseState fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingPurchaseState value: ")));
    }
}
