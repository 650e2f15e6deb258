package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingProductDetails;

import util.StructWriteUtil;

/**
 * Layout: productId, name, description, title, the product type int, then the one-time offers and
 * the subscription offers, each list as its count and its offers.
 */
public final class ProductWriters {
    private ProductWriters() {
    }

    public static void writeProductDetails(final StructWriter writer, final GooglePlayBillingProductDetails details) {
        writer.writeString(details.productId);
        writer.writeString(details.name);
        writer.writeString(details.description);
        writer.writeString(details.title);
        writer.writeInt(details.productType.value);
        StructWriteUtil.writeValue(writer, details.oneTimePurchaseOfferDetails);
        StructWriteUtil.writeValue(writer, details.subscriptionOfferDetails);
    }
}
