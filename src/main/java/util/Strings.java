package util;

/**
 * Base of the wire records, and the text of the readers' errors.
 */
public class Strings {
    /**
     * The message followed by the value, as in "Unknown ... value: 9".
     */
    public static String format(final int value, final String message) {
        return message + value;
    }
}
