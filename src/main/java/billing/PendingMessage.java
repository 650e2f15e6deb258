package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Purchase states, with the library's ints.
 */
public enum PendingMessage {
    UnspecifiedState(0),
    Purchased(1),
    Pending(2);

    public final int value;

    PendingMessage(final int value) {
        this.value = value;
    }

    public static PendingMessage fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingPendingMessage value: ")));
    }
}
