package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingAccountIdentifiers;
import com.belvezo.test_game.records.GooglePlayBillingRentalDetails;

import util.StructWriteUtil;

/**
 * Writers of the purchase's account identifiers and an offer's rental details.
 */
public final class BillingWriters {
    private BillingWriters() {
    }

    /**
     * Layout: the account id and the profile id, each a presence flag and its string.
     */
    public static void writeAccountIdentifiers(final StructWriter writer, final GooglePlayBillingAccountIdentifiers identifiers) {
        StructWriteUtil.writeValue(writer, identifiers.obfuscatedAccountId);
        StructWriteUtil.writeValue(writer, identifiers.obfuscatedProfileId);
    }

    /**
     * Layout: the rental period, then a presence flag and the rental expiration period.
     */
    public static void writeRentalDetails(final StructWriter writer, final GooglePlayBillingRentalDetails details) {
        writer.writeString(details.rentalPeriod);
        StructWriteUtil.writeValue(writer, details.rentalExpirationPeriod);
    }
}
