/*
 * Pairs each billing response code with its int: -3 to 8, then 12. fromValue scans the constants
 * in declaration order and throws IllegalArgumentException for an int with no constant.
 */
package billing;

import java.util.Arrays;

import util.Strings;

/**
 * Billing response codes, with the library's ints.
 */
public enum ResponseCode {
    ServiceTimeout(-3),
    FeatureNotSupported(-2),
    ServiceDisconnected(-1),
    Ok(0),
    UserCanceled(1),
    ServiceUnavailable(2),
    BillingUnavailable(3),
    ItemUnavailable(4),
    DeveloperError(5),
    Error(6),
    ItemAlreadyOwned(7),
    ItemNotOwned(8),
    /**
     * The values jump from 8 to 12, so fromValue(9), fromValue(10) and fromValue(11) throw, just
     * as 13 does.
     */
    NetworkError(12);

    public final int value;

    ResponseCode(final int value) {
        this.value = value;
    }

    public static ResponseCode fromValue(final int value) {
        return Arrays.stream(values()).filter(item -> item.value == value).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(Strings.format(value, "Unknown GooglePlayBillingResponseCode value: ")));
    }
}
