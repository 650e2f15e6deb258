package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingResult;

import util.StructWriteUtil;

/**
 * Layout: the response code int, a presence flag and the debug message, the sub-response code int.
 */
public final class ResultWriter {
    private ResultWriter() {
    }

    public static void write(final StructWriter writer, final GooglePlayBillingResult result) {
        writer.writeInt(result.responseCode.value);
        StructWriteUtil.writeValue(writer, result.debugMessage);
        writer.writeInt(result.subResponseCode.value);
    }
}
