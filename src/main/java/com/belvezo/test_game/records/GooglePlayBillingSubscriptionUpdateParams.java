/*
 * Describes how an owned subscription is replaced during a purchase flow: the old token, the new
 * product, the replacement mode and an optional original token. PurchaseUpdateWriters serializes
 * it. Equality, hashing and toString all work over one ordered snapshot from fieldValues, so a new
 * field belongs in all of these places.
 */
package com.belvezo.test_game.records;

import codec.PurchaseUpdateWriters;

import billing.SubscriptionReplacementMode;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import java.util.Arrays;
import java.util.Optional;

import util.Strings;

/**
 * Update of an owned subscription in a purchase flow. Wire layout is defined by PurchaseUpdateWriters.writeSubscriptionUpdateParams.
 */
public final class GooglePlayBillingSubscriptionUpdateParams extends Strings implements GMExtWire$ITypedStruct {
	/**
	 * Type number of this record, distinct from the 18, 20 and 24 of the other records shown.
	 */
	public static final int CODEC_ID = 23;

	public final String oldPurchaseToken;
	public final String newProductId;
	public final SubscriptionReplacementMode replacementMode;
	/**
	 * The only optional field; the three fields above are stored as given, with no null check.
	 */
	public final Optional<String> originalPurchaseToken;

	public GooglePlayBillingSubscriptionUpdateParams(
		final String oldPurchaseToken,
		final String newProductId,
		final SubscriptionReplacementMode replacementMode,
		final Optional<String> originalPurchaseToken) {
		this.oldPurchaseToken = oldPurchaseToken;
		this.newProductId = newProductId;
		this.replacementMode = replacementMode;
		this.originalPurchaseToken = originalPurchaseToken;
	}

	@Override
	public final void write(final StructWriter writer) {
		// Delegates the whole layout, so this class and the writer must agree on the field order.
		PurchaseUpdateWriters.writeSubscriptionUpdateParams(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingSubscriptionUpdateParams.class == otherClass) {
				// Exact class match; fields are compared pairwise in fieldValues order.
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingSubscriptionUpdateParams) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// Both terms depend only on the class and the four fields, so equal records always hash
		// alike.
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingSubscriptionUpdateParams.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// Four entries in declaration order; toString splits exactly four names to match.
		return new Object[]{oldPurchaseToken, newProductId, replacementMode, originalPurchaseToken};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		// The name count must equal the four values.
		String[] names = "a;a;a;a".split(";");
		StringBuilder builder = new StringBuilder("GooglePlayBillingSubscriptionUpdateParams[");
		for (int i = 0; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			// Puts a separator between entries only, never after the last.
			if (i != names.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
