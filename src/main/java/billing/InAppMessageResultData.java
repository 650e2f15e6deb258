package billing;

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
        for (final InAppMessageResultData item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingInAppMessageResultData value: "));
    }
}
