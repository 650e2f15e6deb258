/*
 * Pairs a billing response code with a game-side enabled flag as an immutable wire record. Unlike
 * the records that delegate to a writers class, it writes its own two fields inline. Equality,
 * hashing and toString share the ordered snapshot from fieldValues.
 */
package com.belvezo.test_game.records;

import billing.ResponseCode;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import java.util.Arrays;

import util.Strings;

/**
 * Whether a billing choice is available to the user (status) and enabled by the game (enabled).
 * GooglePlayBillingProgramAvailabilityDetails writes the same two fields inline.
 */
public final class GooglePlayBillingChoiceAvailabilityDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 18;

	public final ResponseCode status;
	public final boolean enabled;

	public GooglePlayBillingChoiceAvailabilityDetails(
		final ResponseCode status,
		final boolean enabled) {
		this.status = status;
		this.enabled = enabled;
	}

	@Override
	public final void write(final StructWriter writer) {
		// The order is fixed by the reader: first the code's int value, 4-aligned, then one
		// boolean byte. Swapping these two writes shifts every later field of the message. A null
		// status fails here with a NullPointerException.
		writer.writeInt(status.value);
		writer.writeBoolean(enabled);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingChoiceAvailabilityDetails.class == otherClass) {
				// Exact class match, so only another GooglePlayBillingChoiceAvailabilityDetails
				// can be equal.
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingChoiceAvailabilityDetails) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// The class hash plus 31 times the field hash; equal records give equal results.
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingChoiceAvailabilityDetails.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// enabled is boxed to a Boolean, so Arrays.equals compares it by value.
		return new Object[]{status, enabled};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		// Two names for the two values; the counts must stay equal, or the loop drops values or
		// runs past the array.
		String[] names = "a;a".split(";");
		StringBuilder builder = new StringBuilder("GooglePlayBillingChoiceAvailabilityDetails[");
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
