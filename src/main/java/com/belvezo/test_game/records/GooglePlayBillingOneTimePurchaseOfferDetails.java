/*
 * Holds the price and optional extras of a one-time purchase offer under codec id 27.
 * Serialization is handed to StructWriteUtil, which receives the whole object, so the wire layout
 * is decided there and not in this class. components() lists all thirteen fields in declaration
 * order and is the single source for equals, hashCode and toString.
 */
package com.belvezo.test_game.records;

import util.StructWriteUtil;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;
import java.util.List;

public final class GooglePlayBillingOneTimePurchaseOfferDetails extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 27;
    public final String formattedPrice;
    /**
     * This is stored as a double, so components() boxes it with Double.valueOf and equality
     * follows Double.equals: NaN matches NaN, while 0.0 and -0.0 differ.
     */
    public final double priceAmountMicros;
    public final String priceCurrencyCode;
    public final Optional offerTags;
    public final Optional offerToken;
    /**
     * The field is declared as Object, but the constructor accepts only a List, so it always holds
     * a List or null.
     */
    public final Object discountInfo;
    public final Optional preorderInfo;
    public final Optional limitedQuantity;
    public final Optional installmentPlan;
    public final Optional subscriptionOffer;
    public final Optional introPrice;
    public final Optional rentalDetails;
    public final Optional discountDetails;

    public GooglePlayBillingOneTimePurchaseOfferDetails( String formattedPrice, double priceAmountMicros, String priceCurrencyCode, Optional offerTags, Optional offerToken, List discountInfo, Optional preorderInfo, Optional limitedQuantity, Optional installmentPlan, Optional subscriptionOffer, Optional introPrice, Optional rentalDetails, Optional discountDetails )
    {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.offerTags = offerTags;
        this.offerToken = offerToken;
        this.discountInfo = discountInfo;
        this.preorderInfo = preorderInfo;
        this.limitedQuantity = limitedQuantity;
        this.installmentPlan = installmentPlan;
        this.subscriptionOffer = subscriptionOffer;
        this.introPrice = introPrice;
        this.rentalDetails = rentalDetails;
        this.discountDetails = discountDetails;
    }

    @Override
    public final void write( StructWriter out )
    {
        // write adds nothing of its own, so everything emitted for this record comes from the
        // helper, which is passed both the writer and this instance.
        StructWriteUtil.writeOneTimePurchaseOfferDetails(out, this);
    }

    public final boolean equals( Object obj )
    {
        // Fields are compared slot by slot with Objects.equals semantics, so Optional and List
        // fields compare by content.
        return obj != null && GooglePlayBillingOneTimePurchaseOfferDetails.class == obj.getClass() && Arrays.equals( this.components(), ((GooglePlayBillingOneTimePurchaseOfferDetails) (obj)).components() );
    }

    public final int hashCode()
    {
        return Arrays.hashCode( this.components() ) * 31 + this.getClass().hashCode();
    }

    public final Object[] components()
    {
        return (new Object[] {this.formattedPrice, Double.valueOf(this.priceAmountMicros), this.priceCurrencyCode, this.offerTags, this.offerToken, this.discountInfo, this.preorderInfo, this.limitedQuantity, this.installmentPlan, this.subscriptionOffer, this.introPrice, this.rentalDetails, this.discountDetails});
    }

    public final String toString()
    {
        Object values[] = this.components();
        // The loop is bounded by the name count and pairs each name with the component at the same
        // index, in components() order.
        String attribute_names[] = "a;b;c;d;e;g;h;i;j;k;l;m".length() != 0 ? "a;b;c;d;e;g;h;i;j;k;l;m".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingOneTimePurchaseOfferDetails")).append("[");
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
