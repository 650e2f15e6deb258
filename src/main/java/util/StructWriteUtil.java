package util;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingOneTimePurchaseOfferDetails;

import java.util.List;
import java.util.Optional;

/**
 * Writes values whose type is known only at run time: reply arguments and the offer record's raw
 * Optional fields.
 */
public final class StructWriteUtil {
    private StructWriteUtil() {
    }

    /**
     * Layout: formattedPrice, priceAmountMicros, priceCurrencyCode, then each remaining field in
     * declaration order; discountInfo is a list of pricing phases, the others Optionals.
     */
    public static void writeOneTimePurchaseOfferDetails(final StructWriter writer, final GooglePlayBillingOneTimePurchaseOfferDetails offer) {
        writer.writeString(offer.formattedPrice);
        writer.writeDouble(offer.priceAmountMicros);
        writer.writeString(offer.priceCurrencyCode);
        for (final Object value : new Object[]{offer.offerTags, offer.offerToken, offer.discountInfo, offer.preorderInfo,
            offer.limitedQuantity, offer.installmentPlan, offer.subscriptionOffer, offer.introPrice, offer.rentalDetails,
            offer.discountDetails}) {
            writeValue(writer, value);
        }
    }

    /**
     * A record writes its own fields; a String or Integer is written as is; an Optional as
     * a presence flag and its value; a List as its int count and its items.
     */
    public static void writeValue(final StructWriter writer, final Object value) {
        if (value instanceof GMExtWire$ITypedStruct) {
            ((GMExtWire$ITypedStruct) value).write(writer);
        } else if (value instanceof String) {
            writer.writeString((String) value);
        } else if (value instanceof Integer) {
            writer.writeInt((Integer) value);
        } else if (value instanceof Optional) {
            final Optional<?> optional = (Optional<?>) value;
            writer.writeBoolean(optional.isPresent());
            optional.ifPresent(item -> writeValue(writer, item));
        } else {
            final List<?> list = (List<?>) value;
            writer.writeInt(list.size());
            list.forEach(item -> writeValue(writer, item));
        }
    }
}
