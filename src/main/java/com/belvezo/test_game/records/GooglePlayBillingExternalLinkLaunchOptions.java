package com.belvezo.test_game.records;

import billing.BillingProgram;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;

/**
 * Immutable wire record holding one BillingProgram. Equality, hashing and text form all derive
 * from that single field.
 */
public final class GooglePlayBillingExternalLinkLaunchOptions extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 21;
    public final BillingProgram billingProgram;

    public GooglePlayBillingExternalLinkLaunchOptions( BillingProgram billingProgram ) { this.billingProgram = billingProgram; }

    @Override
    public final void write( StructWriter out )
    {
        // Only the program's int value goes on the wire, so a null program throws here rather
        // than writing a default.
        out.writeInt(this.billingProgram.value);
    }

    public final boolean equals( Object obj )
    {
        return obj != null && GooglePlayBillingExternalLinkLaunchOptions.class == obj.getClass() && Arrays.equals( new Object[]{this.billingProgram}, new Object[]{((GooglePlayBillingExternalLinkLaunchOptions) (obj)).billingProgram} );
    }

    public final int hashCode()
    {
        // With one field, Arrays.hashCode gives 31 + the program's hashCode(), or 31 when it is null,
        // before the class hash is mixed in.
        return Arrays.hashCode( new Object[]{this.billingProgram} ) * 31 + this.getClass().hashCode();
    }

    public final String toString()
    {
        Object values[] = new Object[]{this.billingProgram};
        String attribute_names[] = "a".length() != 0 ? "a".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingExternalLinkLaunchOptions")).append("[");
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
