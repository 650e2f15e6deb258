/*
 * Holds two int payment counts for an installment plan and serializes them under codec id 13 as
 * two ints, with value-based equality through components().
 */
package com.belvezo.test_game.records;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;

public final class GooglePlayBillingInstallmentPlanDetails extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 13;
    public final int commitmentPaymentsCount;
    public final int subsequentCommitmentPaymentsCount;

    public GooglePlayBillingInstallmentPlanDetails( int commitmentPaymentsCount, int subsequentCommitmentPaymentsCount )
    {
        this.commitmentPaymentsCount = commitmentPaymentsCount;
        this.subsequentCommitmentPaymentsCount = subsequentCommitmentPaymentsCount;
    }

    @Override
    public final void write( StructWriter out )
    {
        // The wire order is commitmentPaymentsCount then subsequentCommitmentPaymentsCount. The
        // ints are written as given with no range check, so negative counts pass through.
        out.writeInt(this.commitmentPaymentsCount);
        out.writeInt(this.subsequentCommitmentPaymentsCount);
    }

    public final boolean equals( Object obj )
    {
        return obj != null && GooglePlayBillingInstallmentPlanDetails.class == obj.getClass() && Arrays.equals( this.components(), ((GooglePlayBillingInstallmentPlanDetails) (obj)).components() );
    }

    public final int hashCode()
    {
        // An Integer hashes to its own value, so for counts 3 and 6 Arrays.hashCode gives 31 * (31
        // + 3) + 6 = 1060. That result is then multiplied by 31 and the class hash is added.
        return Arrays.hashCode( this.components() ) * 31 + this.getClass().hashCode();
    }

    public final Object[] components()
    {
        // Autoboxing turns the ints into Integers, so equals, hashCode and toString can treat them
        // like object fields.
        return (new Object[] {this.commitmentPaymentsCount, this.subsequentCommitmentPaymentsCount});
    }

    public final String toString()
    {
        Object values[] = this.components();
        String attribute_names[] = "a;b".length() != 0 ? "a;b".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingInstallmentPlanDetails")).append("[");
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
