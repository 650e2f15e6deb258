/*
 * Pairs the recurrence modes with the ints 1 to 3; no constant has 0. fromValue returns the
 * constant whose value equals the int and throws IllegalArgumentException otherwise, so
 * fromValue(0) fails.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Recurrence modes of a pricing phase, with the library's ints.
 */
public enum RecurrenceMode {
    InfiniteRecurring(1),
    FiniteRecurring(2),
    NonRecurring(3);

    public final int value;

    RecurrenceMode(final int value) {
        this.value = value;
    }

    public static RecurrenceMode fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingRecurrenceMode value: ")));
    }
}
