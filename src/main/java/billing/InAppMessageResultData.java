/*
 * Pairs the two in-app message response codes with 0 and 1. fromValue scans values() in
 * declaration order and throws IllegalArgumentException for any other int, so a code such as 2
 * fails the lookup.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Response codes of an in-app message result, with the library's ints.
 */
public enum InAppMessageResultData {
    NoActionNeeded(0),
    SubscriptionStatusUpdated(1);

    public final int value;

    InAppMessageResultData(final int value) {
        this.value = value;
    }

    public static InAppMessageResultData fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingInAppMessageResultData value: ")));
    }
}
