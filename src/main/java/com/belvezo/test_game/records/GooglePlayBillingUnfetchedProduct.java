/*
 * Records one product of a details query that came back unfetched, with its id, type and status
 * code. CommonWriters serializes it. Equality, hashing and toString share the ordered snapshot
 * from fieldValues.
 */
package com.belvezo.test_game.records;

import billing.ProductType;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import java.util.Arrays;

import util.Strings;

import codec.CommonWriters;

/**
 * A product of a details query that could not be fetched. Wire layout is defined by
 * CommonWriters.writeUnfetchedProduct.
 */
public final class GooglePlayBillingUnfetchedProduct extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 20;

	public final String productId;
	public final ProductType productType;
	/**
	 * A plain int rather than an enum, so any code the query returns is kept as it is.
	 */
	public final int statusCode;

	public GooglePlayBillingUnfetchedProduct(
		final String productId,
		final ProductType productType,
		final int statusCode) {
		this.productId = productId;
		this.productType = productType;
		this.statusCode = statusCode;
	}

	@Override
	public final void write(final StructWriter writer) {
		// The field order on the wire is set entirely by CommonWriters.writeUnfetchedProduct.
		CommonWriters.writeUnfetchedProduct(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingUnfetchedProduct.class == otherClass) {
				// Exact class match, so only another GooglePlayBillingUnfetchedProduct can be
				// equal.
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingUnfetchedProduct) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingUnfetchedProduct.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// statusCode is boxed to an Integer here, so equality compares its value.
		return new Object[]{productId, productType, statusCode};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		// Three names for the three values; the counts must match.
		String[] names = "a;a;a".split(";");
		StringBuilder builder = new StringBuilder("GooglePlayBillingUnfetchedProduct[");
		for (int i = 0; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
