package billing;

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
        for (final ConnectionState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingConnectionState value: "));
    }
}
