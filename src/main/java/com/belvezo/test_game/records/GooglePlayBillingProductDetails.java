/*
 * Value object for one product: id, name, description, title, product type and two raw ArrayList
 * offer collections. Serialization is delegated to ProductWriters.writeProductDetails, the same
 * routine the query result calls for each fetched product. equals, hashCode and toString read the
 * fields through fieldValues.
 */
package com.belvezo.test_game.records;

import codec.ProductWriters;

import billing.ProductType;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.ArrayList;
import java.util.Arrays;

public final class GooglePlayBillingProductDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 28;

	public final String productId;
	public final String name;
	public final String description;
	public final String title;
	public final ProductType productType;
	/**
	 * Raw ArrayList with unchecked elements. The constructor stores the caller's list itself, so
	 * later changes to that list show through this object.
	 */
	public final ArrayList oneTimePurchaseOfferDetails;
	public final ArrayList subscriptionOfferDetails;

	public GooglePlayBillingProductDetails(
		final String productId,
		final String name,
		final String description,
		final String title,
		final ProductType productType,
		final ArrayList oneTimePurchaseOfferDetails,
		final ArrayList subscriptionOfferDetails) {
		this.productId = productId;
		this.name = name;
		this.description = description;
		this.title = title;
		this.productType = productType;
		this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
		this.subscriptionOfferDetails = subscriptionOfferDetails;
	}

	@Override
	public final void write(final StructWriter writer) {
		// No bytes are written here. Field order and null handling are whatever
		// ProductWriters.writeProductDetails does.
		ProductWriters.writeProductDetails(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			// Exact class match. A null argument never reaches here and leaves equal false.
			if (GooglePlayBillingProductDetails.class == otherClass) {
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingProductDetails) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// 31 times the field-array hash plus the class's identity hash. Mutating either offer list
		// changes the result.
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingProductDetails.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// Seven entries in constructor order. The two lists compare and hash by content through
		// ArrayList's own equals and hashCode, element by element.
		return new Object[]{productId, name, description, title, productType, oneTimePurchaseOfferDetails, subscriptionOfferDetails};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		int length = "a;b;c;d;e".length();
		int i = 0;
		String[] names;
		if (length == 0) {
			names = new String[0];
		} else {
			names = "a;b;c;d;e".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingProductDetails[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			// No ", " follows the final pair, so the text closes as "...=value]".
			if (i != names.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
