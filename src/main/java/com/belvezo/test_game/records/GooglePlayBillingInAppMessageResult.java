package com.belvezo.test_game.records;

import billing.InAppMessageResultData;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

/**
 * Result record pairing a required InAppMessageResultData with an optional purchase token.
 */
public final class GooglePlayBillingInAppMessageResult extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 19;
    public final InAppMessageResultData resultData;
    public final Optional purchaseToken;

    public GooglePlayBillingInAppMessageResult( InAppMessageResultData resultData, Optional purchaseToken )
    {
        this.resultData = resultData;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void write( StructWriter out )
    {
        // resultData is mandatory because its int value is written unconditionally, so null throws
        // before the purchase token is considered.
        out.writeInt(this.resultData.value);
        // The token follows as a presence flag and, when present, the string. A null Optional
        // writes false, the same as an empty one.
        out.writeBoolean(this.purchaseToken != null && this.purchaseToken.isPresent());
        if(this.purchaseToken != null && this.purchaseToken.isPresent())
        {
            // The Optional must contain a String, or the cast fails after the flag is written.
            out.writeString((String)this.purchaseToken.get());
        }
    }

    public final boolean equals( Object obj )
    {
        return obj != null && GooglePlayBillingInAppMessageResult.class == obj.getClass() && Arrays.equals( new Object[]{this.resultData, this.purchaseToken}, new Object[]{((GooglePlayBillingInAppMessageResult) (obj)).resultData, ((GooglePlayBillingInAppMessageResult) (obj)).purchaseToken} );
    }

    public final int hashCode()
    {
        return Arrays.hashCode( new Object[]{this.resultData, this.purchaseToken} ) * 31 + this.getClass().hashCode();
    }

    public final String toString()
    {
        Object values[] = new Object[]{this.resultData, this.purchaseToken};
        String attribute_names[] = "a;b".length() != 0 ? "a;b".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingInAppMessageResult")).append("[");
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
