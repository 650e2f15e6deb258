/*
 * Request value pairing a product id with an optional offer token and optional subscription update
 * parameters. write lays the bytes out itself rather than delegating: the id string, then each
 * Optional as a presence boolean followed by its value only when present. equals, hashCode and
 * toString build the same three-element array inline instead of calling a fieldValues method.
 */
package com.belvezo.test_game.records;

import codec.PurchaseUpdateWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

public final class GooglePlayBillingProductDetailsParams extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 22;

	public final String productId;
	/**
	 * null is accepted and written as absent, exactly like Optional.empty(), although equals still
	 * tells null and empty apart.
	 */
	public final Optional<String> offerToken;
	public final Optional<GooglePlayBillingSubscriptionUpdateParams> subscriptionUpdateParams;

	public GooglePlayBillingProductDetailsParams(
		final String productId,
		final Optional<String> offerToken,
		final Optional<GooglePlayBillingSubscriptionUpdateParams> subscriptionUpdateParams) {
		this.productId = productId;
		this.offerToken = offerToken;
		this.subscriptionUpdateParams = subscriptionUpdateParams;
	}

	@Override
	public final void write(final StructWriter writer) {
		// Wire order is productId, then the offerToken flag and value, then the update params flag
		// and value. A reader must consume them in exactly this order.
		writer.writeString(productId);
		Optional<String> offerToken = this.offerToken;
		// Flag first: Optional.of("t") writes true and then "t", while an empty or null token
		// writes only false.
		writer.writeBoolean(offerToken != null && offerToken.isPresent());
		if (offerToken != null && offerToken.isPresent()) {
			writer.writeString(offerToken.get());
		}
		Optional<GooglePlayBillingSubscriptionUpdateParams> updateParams = this.subscriptionUpdateParams;
		writer.writeBoolean(updateParams != null && updateParams.isPresent());
		if (updateParams != null && updateParams.isPresent()) {
			// No size is written around the nested params here, so the reader must follow
			// PurchaseUpdateWriters' layout to find where they end.
			PurchaseUpdateWriters.writeSubscriptionUpdateParams(writer, updateParams.get());
		}
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingProductDetailsParams.class == otherClass) {
				// Same three fields in the same order as the other array below. Optionals compare
				// by their contained value.
				Object[] values = {productId, offerToken, subscriptionUpdateParams};
				GooglePlayBillingProductDetailsParams params = (GooglePlayBillingProductDetailsParams) other;
				equal = Arrays.equals(values, new Object[]{params.productId, params.offerToken, params.subscriptionUpdateParams});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// 31 times the three-field array hash plus the class's identity hash, consistent with
		// equals since both use the same fields.
		int hash = Arrays.hashCode(new Object[]{productId, offerToken, subscriptionUpdateParams}) * 31;
		return GooglePlayBillingProductDetailsParams.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {productId, offerToken, subscriptionUpdateParams};
		String[] names;
		if ("a;b;c".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b;c".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingProductDetailsParams[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			// Between pairs only: with three names, ", " is added after i = 0 and i = 1.
			if (i != names.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
