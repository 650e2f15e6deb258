package com.belvezo.test_game.records;

import codec.BillingWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import java.util.Arrays;
import java.util.Optional;

import util.Strings;

/**
 * The obfuscated account and profile ids of a purchase, each optional. Wire layout is defined by
 * BillingWriters.writeAccountIdentifiers.
 */
public final class GooglePlayBillingAccountIdentifiers extends Strings implements GMExtWire$ITypedStruct {
	/**
	 * Type number of this record; the other records here use 18, 20 and 23, so each value is
	 * distinct among them.
	 */
	public static final int CODEC_ID = 24;

	public final Optional<String> obfuscatedAccountId;
	public final Optional<String> obfuscatedProfileId;

	public GooglePlayBillingAccountIdentifiers(
		final Optional<String> obfuscatedAccountId,
		final Optional<String> obfuscatedProfileId) {
		this.obfuscatedAccountId = obfuscatedAccountId;
		this.obfuscatedProfileId = obfuscatedProfileId;
	}

	@Override
	public final void write(final StructWriter writer) {
		BillingWriters.writeAccountIdentifiers(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			// Compares exact classes rather than using instanceof, so another record type holding
			// the same two Optionals still compares unequal.
			if (GooglePlayBillingAccountIdentifiers.class == otherClass) {
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingAccountIdentifiers) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// Depends only on the class and fieldValues, so equal records always hash alike; the class
		// hash keeps record types with equal field arrays from sharing a hash.
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingAccountIdentifiers.class.hashCode() + hash;
	}

	/**
	 * Builds a new array on each call, in declaration order; equals, hashCode and toString pair
	 * entries by this position.
	 */
	public final Object[] fieldValues() {
		return new Object[]{obfuscatedAccountId, obfuscatedProfileId};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		// The loop indexes values by the names' count, so the name list must have as many entries
		// as fieldValues; two names here print something like a=Optional.empty, a=Optional[x].
		String[] names = "a;a".split(";");
		StringBuilder builder = new StringBuilder("GooglePlayBillingAccountIdentifiers[");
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
