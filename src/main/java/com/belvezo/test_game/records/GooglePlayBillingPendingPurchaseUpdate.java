/*
 * Carries a purchase token and a product list for a pending purchase and serializes them under
 * codec id 15 by delegating to PurchaseUpdateWriters. Unlike the records that use components(),
 * its equals, hashCode and toString each build their own token-then-products array.
 */
package com.belvezo.test_game.records;

import codec.PurchaseUpdateWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.ArrayList;
import java.util.Arrays;

public final class GooglePlayBillingPendingPurchaseUpdate extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 15;
    public final String purchaseToken;
    public final ArrayList products;

    public GooglePlayBillingPendingPurchaseUpdate( String purchaseToken, ArrayList products )
    {
        this.purchaseToken = purchaseToken;
        this.products = products;
    }

    @Override
    public final void write( StructWriter out )
    {
        // All output for this record comes from the helper, which is passed the whole object.
        PurchaseUpdateWriters.writePendingPurchaseUpdate(out, this);
    }

    public final boolean equals( Object obj )
    {
        // The product lists are compared with ArrayList.equals, so the same elements in a
        // different order make two records unequal.
        return obj != null && GooglePlayBillingPendingPurchaseUpdate.class == obj.getClass() && Arrays.equals( new Object[]{this.purchaseToken, this.products}, new Object[]{((GooglePlayBillingPendingPurchaseUpdate) (obj)).purchaseToken, ((GooglePlayBillingPendingPurchaseUpdate) (obj)).products} );
    }

    public final int hashCode()
    {
        return Arrays.hashCode( new Object[]{this.purchaseToken, this.products} ) * 31 + this.getClass().hashCode();
    }

    public final String toString()
    {
        Object values[] = new Object[]{this.purchaseToken, this.products};
        // The names a and b map to purchaseToken and products, matching the values array above.
        String attribute_names[] = "a;b".length() != 0 ? "a;b".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingPendingPurchaseUpdate")).append("[");
        int i = 0;
        while(i < attribute_names.length) 
        {
            builder.append(attribute_names[i]).append("=").append(values[i]);
            if(i != attribute_names.length - 1)
            {
                builder.append(", ");
            }
            i++;
        }
        return builder.append("]").toString();
    }
}
