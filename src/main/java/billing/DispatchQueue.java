package billing;

import util.Strings;

/**
 * Sub-response codes of a billing result, with the library's ints.
 */
public enum DispatchQueue {
    NoApplicableSubResponseCode(0),
    PaymentDeclinedDueToInsufficientFunds(1),
    UserIneligible(2);

    public final int value;

    DispatchQueue(final int value) {
        this.value = value;
    }

    public static DispatchQueue fromValue(final int value) {
        for (final DispatchQueue item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingDispatchQueue value: "));
    }
}
