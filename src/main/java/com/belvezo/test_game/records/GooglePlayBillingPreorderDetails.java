/*
 * Holds two time values for a preorder and serializes them under codec id 8 as two doubles,
 * release time first, with equality and hashing over the boxed values from components().
 */
package com.belvezo.test_game.records;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;

public final class GooglePlayBillingPreorderDetails extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 8;
    public final double preorderReleaseTimeMillis;
    public final double preorderPresaleEndTimeMillis;

    public GooglePlayBillingPreorderDetails( double preorderReleaseTimeMillis, double preorderPresaleEndTimeMillis )
    {
        this.preorderReleaseTimeMillis = preorderReleaseTimeMillis;
        this.preorderPresaleEndTimeMillis = preorderPresaleEndTimeMillis;
    }

    @Override
    public final void write( StructWriter out )
    {
        // Swapping these two writes would change the wire order that a reader depends on. The
        // values are written as given, with no check that one comes before the other.
        out.writeDouble(this.preorderReleaseTimeMillis);
        out.writeDouble(this.preorderPresaleEndTimeMillis);
    }

    public final boolean equals( Object obj )
    {
        // Components are boxed with Double.valueOf, so equality uses Double.equals: two NaN times
        // are equal, but 0.0 and -0.0 are not.
        return obj != null && GooglePlayBillingPreorderDetails.class == obj.getClass() && Arrays.equals( this.components(), ((GooglePlayBillingPreorderDetails) (obj)).components() );
    }

    public final int hashCode()
    {
        // Hashing goes through the same boxed Doubles, which keeps it consistent with equals for
        // the NaN and signed-zero cases.
        return Arrays.hashCode( this.components() ) * 31 + this.getClass().hashCode();
    }

    public final Object[] components()
    {
        return (new Object[] {Double.valueOf(this.preorderReleaseTimeMillis), Double.valueOf(this.preorderPresaleEndTimeMillis)});
    }

    public final String toString()
    {
        Object values[] = this.components();
        String attribute_names[] = "a;b".length() != 0 ? "a;b".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingPreorderDetails")).append("[");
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
