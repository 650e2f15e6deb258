/*
 * Serializes a list of in-app message categories under codec id 4 as a count followed by each
 * category's int value, and gives value-based equality over that list.
 */
package com.belvezo.test_game.records;

import billing.InAppMessageCategory;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class GooglePlayBillingInAppMessageOptions extends Strings  implements GMExtWire$ITypedStruct
{
    public static final int CODEC_ID = 4;
    public final ArrayList entries;

    public GooglePlayBillingInAppMessageOptions( ArrayList entries ) { this.entries = entries; }

    @Override
    public final void write( StructWriter out )
    {
        // The size goes first so a reader knows how many ints follow: an empty list writes just 0,
        // and two categories write three ints. A null list throws here before anything is written.
        out.writeInt(this.entries.size());
        Iterator iterator = this.entries.iterator();
        while(iterator.hasNext()) 
        {
            // A non-category element throws ClassCastException and a null element throws
            // NullPointerException on .value, after the count and any earlier values have already
            // been written.
            InAppMessageCategory category = (InAppMessageCategory)(iterator.next());
            out.writeInt(category.value);
        }
    }

    public final boolean equals( Object obj )
    {
        return obj != null && GooglePlayBillingInAppMessageOptions.class == obj.getClass() && Arrays.equals( new Object[]{this.entries}, new Object[]{((GooglePlayBillingInAppMessageOptions) (obj)).entries} );
    }

    public final int hashCode()
    {
        return Arrays.hashCode( new Object[]{this.entries} ) * 31 + this.getClass().hashCode();
    }

    public final String toString()
    {
        Object values[] = new Object[]{this.entries};
        String attribute_names[] = "a".length() != 0 ? "a".split( ";" ) : new String[0];
        StringBuilder builder = (new StringBuilder("GooglePlayBillingInAppMessageOptions")).append("[");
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
