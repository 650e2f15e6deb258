/*
 * Carries seven optional on/off settings and serializes them under codec id 0 as presence-flagged
 * booleans in declaration order. components() fixes that same order for equals, hashCode and
 * toString. Adding or reordering a field means changing write, components() and the name list in
 * toString together.
 */
package com.belvezo.test_game.records;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

public final class GooglePlayBillingInitOptions extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 0;
    /**
     * Each Optional is raw, and write casts a present value to Boolean, so anything else fails
     * with ClassCastException at write time rather than at construction.
     */
    public final Optional enablePendingPurchases;
    public final Optional enableAutoReconnection;
    public final Optional enableAlternativeBilling;
    public final Optional enableUserChoiceBilling;
    public final Optional enableExternalOffers;
    public final Optional enableLogging;
    public final Optional enableDebug;

    public GooglePlayBillingInitOptions( Optional enablePendingPurchases, Optional enableAutoReconnection, Optional enableAlternativeBilling, Optional enableUserChoiceBilling, Optional enableExternalOffers, Optional enableLogging, Optional enableDebug )
    {
        this.enablePendingPurchases = enablePendingPurchases;
        this.enableAutoReconnection = enableAutoReconnection;
        this.enableAlternativeBilling = enableAlternativeBilling;
        this.enableUserChoiceBilling = enableUserChoiceBilling;
        this.enableExternalOffers = enableExternalOffers;
        this.enableLogging = enableLogging;
        this.enableDebug = enableDebug;
    }

    @Override
    public final void write( StructWriter out )
    {
        // With all seven fields empty, write emits seven false flags. With all seven set, it
        // emits fourteen booleans.
        // each optional is written as a presence flag followed by its value when present
        out.writeBoolean(this.enablePendingPurchases != null && this.enablePendingPurchases.isPresent());
        // As an example, enablePendingPurchases = Optional.of(false) writes true then false, while
        // Optional.empty() writes only false. A reader must read the flag before deciding whether
        // a value follows.
        if(this.enablePendingPurchases != null && this.enablePendingPurchases.isPresent())
        {
            out.writeBoolean(((Boolean)this.enablePendingPurchases.get()).booleanValue());
        }
        out.writeBoolean(this.enableAutoReconnection != null && this.enableAutoReconnection.isPresent());
        if(this.enableAutoReconnection != null && this.enableAutoReconnection.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableAutoReconnection.get()).booleanValue());
        }
        out.writeBoolean(this.enableAlternativeBilling != null && this.enableAlternativeBilling.isPresent());
        if(this.enableAlternativeBilling != null && this.enableAlternativeBilling.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableAlternativeBilling.get()).booleanValue());
        }
        out.writeBoolean(this.enableUserChoiceBilling != null && this.enableUserChoiceBilling.isPresent());
        if(this.enableUserChoiceBilling != null && this.enableUserChoiceBilling.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableUserChoiceBilling.get()).booleanValue());
        }
        out.writeBoolean(this.enableExternalOffers != null && this.enableExternalOffers.isPresent());
        if(this.enableExternalOffers != null && this.enableExternalOffers.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableExternalOffers.get()).booleanValue());
        }
        out.writeBoolean(this.enableLogging != null && this.enableLogging.isPresent());
        if(this.enableLogging != null && this.enableLogging.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableLogging.get()).booleanValue());
        }
        out.writeBoolean(this.enableDebug != null && this.enableDebug.isPresent());
        if(this.enableDebug != null && this.enableDebug.isPresent())
        {
            out.writeBoolean(((Boolean)this.enableDebug.get()).booleanValue());
        }
    }

    public final boolean equals( Object obj )
    {
        // The seven Optionals are compared slot by slot with Objects.equals semantics, so a null
        // field and Optional.empty() count as different even though write emits the same bytes for
        // both.
        return obj != null && GooglePlayBillingInitOptions.class == obj.getClass() && Arrays.equals( this.components(), ((GooglePlayBillingInitOptions) (obj)).components() );
    }

    public final int hashCode()
    {
        // Mixing in the class hash ties the result to this type. Equal instances still hash
        // equally because both parts come from the same inputs.
        return Arrays.hashCode( this.components() ) * 31 + this.getClass().hashCode();
    }

    public final Object[] components()
    {
        // A fresh array is built on every call, so a caller that changes the returned array leaves
        // the record's fields untouched.
        return (new Object[] {this.enablePendingPurchases, this.enableAutoReconnection, this.enableAlternativeBilling, this.enableUserChoiceBilling, this.enableExternalOffers, this.enableLogging, this.enableDebug});
    }

    public final String toString()
    {
        Object values[] = this.components();
        // The seven names a to g line up one-to-one with components(), so toString prints, for
        // example, GooglePlayBillingInitOptions[a=Optional[true], b=Optional.empty, ...].
        String attribute_names[] = "a;b;c;d;e;f;g".length() != 0 ? "a;b;c;d;e;f;g".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingInitOptions")).append("[");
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
