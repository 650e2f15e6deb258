package billing;

/**
 * Subscription replacement modes, in the order of the wire values 0 to 6.
 */
public enum SubscriptionReplacementMode {
    UnknownReplacementMode(0),
    WithTimeProration(1),
    ChargeProratedPrice(2),
    WithoutProration(3),
    ChargeFullPrice(4),
    Deferred(5),
    KeepExisting(6);

    public final int value;

    SubscriptionReplacementMode(final int value) {
        this.value = value;
    }
}
