/*
 * Pairs each sub-response code with its int, 0 to 2. fromValue returns the matching constant or
 * throws IllegalArgumentException, so any other code, say 3, stops the conversion with an
 * exception.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Sub-response codes of a billing result, with the library's ints.
 */
public enum SubResponseCode {
    NoApplicableSubResponseCode(0),
    PaymentDeclinedDueToInsufficientFunds(1),
    UserIneligible(2);

    public final int value;

    SubResponseCode(final int value) {
        this.value = value;
    }

    public static SubResponseCode fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingSubResponseCode value: ")));
    }
}
