package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingResult;

/**
 * Layout: the response code int, a presence flag and the debug message, the sub-response code int.
 */
public final class ResultWriter {
    private ResultWriter() {
    }

    public static void write(final StructWriter writer, final GooglePlayBillingResult result) {
        writer.writeInt(result.responseCode.value);
        writer.writeBoolean(result.debugMessage != null && result.debugMessage.isPresent());
        if (result.debugMessage != null && result.debugMessage.isPresent()) {
            writer.writeString((String) result.debugMessage.get());
        }
        writer.writeInt(result.dispatchQueue.value);
    }
}
