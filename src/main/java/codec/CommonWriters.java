package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingPricingPhase;
import com.belvezo.test_game.records.GooglePlayBillingUnfetchedProduct;

/**
 * Writers of a pricing phase and an unfetched product.
 */
public final class CommonWriters {
    private CommonWriters() {
    }

    /**
     * Layout: formattedPrice, priceAmount, priceCurrencyCode, billingCycleCount, billingPeriod and
     * the recurrence mode int.
     */
    public static void writePricingPhase(final StructWriter writer, final GooglePlayBillingPricingPhase phase) {
        writer.writeString(phase.formattedPrice);
        writer.writeDouble(phase.priceAmount);
        writer.writeString(phase.priceCurrencyCode);
        writer.writeInt(phase.billingCycleCount);
        writer.writeString(phase.billingPeriod);
        writer.writeInt(phase.recurrenceMode.value);
    }

    /**
     * Layout: productId, the product type int and the status code int.
     */
    public static void writeUnfetchedProduct(final StructWriter writer, final GooglePlayBillingUnfetchedProduct product) {
        writer.writeString(product.productId);
        writer.writeInt(product.productType.value);
        writer.writeInt(product.statusCode);
    }
}
