/*
 * Pairs each connection state with its int, 0 to 3. fromValue returns the first constant whose
 * value matches and throws IllegalArgumentException for any other int, such as 4 or -1.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Connection states, with the library's ints.
 */
public enum ConnectionState {
    Disconnected(0),
    Connecting(1),
    Connected(2),
    Closed(3);

    public final int value;

    ConnectionState(final int value) {
        this.value = value;
    }

    public static ConnectionState fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingConnectionState value: ")));
    }
}
