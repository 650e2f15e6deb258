package codec;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingPendingPurchaseUpdate;
import com.belvezo.test_game.records.GooglePlayBillingSubscriptionUpdateParams;

import util.StructWriteUtil;

/**
 * Writers of a pending purchase update and of subscription update params.
 */
public final class PurchaseUpdateWriters {
    private PurchaseUpdateWriters() {
    }

    /**
     * Layout: the purchase token, then the product ids as a count and strings.
     */
    public static void writePendingPurchaseUpdate(final StructWriter writer, final GooglePlayBillingPendingPurchaseUpdate update) {
        writer.writeString(update.purchaseToken);
        StructWriteUtil.writeValue(writer, update.products);
    }

    /**
     * Layout, as GMGooglePlayBillingInternal reads it: the old token, the new product id, the
     * replacement mode int, then a presence flag and the original token.
     */
    public static void writeSubscriptionUpdateParams(final StructWriter writer, final GooglePlayBillingSubscriptionUpdateParams params) {
        writer.writeString(params.oldPurchaseToken);
        writer.writeString(params.newProductId);
        writer.writeInt(params.replacementMode.value);
        StructWriteUtil.writeValue(writer, params.originalPurchaseToken);
    }
}
