/*
 * Holds a maximum and a remaining quantity and serializes them under codec id 10 as two ints,
 * maximum first.
 */
package com.belvezo.test_game.records;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;

public final class GooglePlayBillingLimitedQuantityInfo extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 10;
    public final int maximumQuantity;
    public final int remainingQuantity;

    public GooglePlayBillingLimitedQuantityInfo( int maximumQuantity, int remainingQuantity )
    {
        this.maximumQuantity = maximumQuantity;
        this.remainingQuantity = remainingQuantity;
    }

    @Override
    public final void write( StructWriter out )
    {
        // Nothing ties the two values together, so a remainingQuantity above maximumQuantity or
        // below zero is written unchanged.
        out.writeInt(this.maximumQuantity);
        out.writeInt(this.remainingQuantity);
    }

    public final boolean equals( Object obj )
    {
        return obj != null && GooglePlayBillingLimitedQuantityInfo.class == obj.getClass() && Arrays.equals( this.components(), ((GooglePlayBillingLimitedQuantityInfo) (obj)).components() );
    }

    public final int hashCode()
    {
        // For maximum 10 and remaining 4, Arrays.hashCode gives 31 * (31 + 10) + 4 = 1275 before
        // the times-31 and class-hash step. Swapping the values gives 31 * 35 + 10 = 1095, so the
        // order of the fields matters.
        return Arrays.hashCode( this.components() ) * 31 + this.getClass().hashCode();
    }

    public final Object[] components()
    {
        return (new Object[] {this.maximumQuantity, this.remainingQuantity});
    }

    public final String toString()
    {
        Object values[] = this.components();
        // toString labels the two components a and b, in the order components() returns them.
        String attribute_names[] = "a;b".length() != 0 ? "a;b".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingLimitedQuantityInfo")).append("[");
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
