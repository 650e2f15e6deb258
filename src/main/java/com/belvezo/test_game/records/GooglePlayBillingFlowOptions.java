/*
 * Holds three optional settings, an enabled flag and two string identifiers, and serializes them
 * under codec id 3. write emits them in the fixed order enabled, userId, profileId. equals,
 * hashCode and toString all read the same three fields in that same order.
 */
package com.belvezo.test_game.records;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

public final class GooglePlayBillingFlowOptions extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 3;
    /**
     * These are raw Optionals, and write casts a present enabled value to Boolean and the other
     * two to String, so any other content fails with ClassCastException at write time, not at
     * construction.
     */
    public final Optional enabled;
    public final Optional userId;
    public final Optional profileId;

    public GooglePlayBillingFlowOptions( Optional enabled, Optional userId, Optional profileId )
    {
        this.enabled = enabled;
        this.userId = userId;
        this.profileId = profileId;
    }

    @Override
    public final void write( StructWriter out )
    {
        // each optional is written as a presence flag followed by its value when present
        out.writeBoolean(this.enabled != null && this.enabled.isPresent());
        // For enabled = Optional.of(true), userId empty and profileId = Optional.of("p"), the
        // output is true, true, false, true, "p". A null field writes false, exactly like an empty
        // one.
        if(this.enabled != null && this.enabled.isPresent())
        {
            out.writeBoolean(((Boolean)this.enabled.get()).booleanValue());
        }
        out.writeBoolean(this.userId != null && this.userId.isPresent());
        if(this.userId != null && this.userId.isPresent())
        {
            out.writeString((String)this.userId.get());
        }
        out.writeBoolean(this.profileId != null && this.profileId.isPresent());
        if(this.profileId != null && this.profileId.isPresent())
        {
            out.writeString((String)this.profileId.get());
        }
    }

    public final boolean equals( Object obj )
    {
        // Optional.equals compares contents, so two separately built instances with equal values
        // in each slot are equal.
        return obj != null && GooglePlayBillingFlowOptions.class == obj.getClass() && Arrays.equals( new Object[]{this.enabled, this.userId, this.profileId}, new Object[]{((GooglePlayBillingFlowOptions) (obj)).enabled, ((GooglePlayBillingFlowOptions) (obj)).userId, ((GooglePlayBillingFlowOptions) (obj)).profileId} );
    }

    public final int hashCode()
    {
        return Arrays.hashCode( new Object[]{this.enabled, this.userId, this.profileId} ) * 31 + this.getClass().hashCode();
    }

    public final String toString()
    {
        Object values[] = new Object[]{this.enabled, this.userId, this.profileId};
        // toString labels the fields a, b and c and pairs each name with the value at the same
        // index.
        String attribute_names[] = "a;b;c".length() != 0 ? "a;b;c".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingFlowOptions")).append("[");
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
