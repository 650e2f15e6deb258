/*
 * Input naming a product to act on: its id, product type and an optional offer token. write
 * serializes it directly as the id string, the type's value int, then a presence flag and the
 * token when present. equals, hashCode and toString gather the three fields into inline arrays.
 */
package com.belvezo.test_game.records;

import billing.ProductType;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

public final class GooglePlayBillingProductInput extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 1;

	public final String productId;
	public final ProductType productType;
	public final Optional<String> offerToken;

	public GooglePlayBillingProductInput(
		final String productId,
		final ProductType productType,
		final Optional<String> offerToken) {
		this.productId = productId;
		this.productType = productType;
		this.offerToken = offerToken;
	}

	@Override
	public final void write(final StructWriter writer) {
		writer.writeString(productId);
		// Only the type's value int goes on the wire. A null productType throws here, after the id
		// has already been written.
		writer.writeInt(productType.value);
		Optional<String> offerToken = this.offerToken;
		// A null offerToken is treated like Optional.empty() and writes false with no string after
		// it.
		writer.writeBoolean(offerToken != null && offerToken.isPresent());
		if (offerToken != null && offerToken.isPresent()) {
			writer.writeString(offerToken.get());
		}
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingProductInput.class == otherClass) {
				Object[] values = {productId, productType, offerToken};
				GooglePlayBillingProductInput input = (GooglePlayBillingProductInput) other;
				// All three must match, so inputs that differ only in offer token are unequal.
				equal = Arrays.equals(values, new Object[]{input.productId, input.productType, input.offerToken});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// 31 times the field-array hash plus the class's identity hash.
		int hash = Arrays.hashCode(new Object[]{productId, productType, offerToken}) * 31;
		return GooglePlayBillingProductInput.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {productId, productType, offerToken};
		String[] names;
		if ("a;b;c".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b;c".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingProductInput[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// The comma separator is skipped after the third and last pair.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
