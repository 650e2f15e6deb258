package android.support.v4.media.session;

import com.belvezo.test_game.StructWriter;
import com.belvezo.test_game.records.GooglePlayBillingPendingPurchaseUpdate;
import com.belvezo.test_game.records.GooglePlayBillingSubscriptionUpdateParams;

import util.StructWriteUtil;

/**
 * Writers of a pending purchase update (Y) and of subscription update params (Z).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Layout: the purchase token, then the product ids as a count and strings.
     */
    public static void Y(final StructWriter writer, final GooglePlayBillingPendingPurchaseUpdate update) {
        writer.writeString(update.purchaseToken);
        StructWriteUtil.writeValue(writer, update.products);
    }

    /**
     * Layout, as GMGooglePlayBillingInternal reads it: the old token, the new product id, the
     * replacement mode int, then a presence flag and the original token.
     */
    public static void Z(final StructWriter writer, final GooglePlayBillingSubscriptionUpdateParams params) {
        writer.writeString(params.oldPurchaseToken);
        writer.writeString(params.newProductId);
        writer.writeInt(params.replacementMode.value);
        StructWriteUtil.writeValue(writer, params.originalPurchaseToken);
    }
}
