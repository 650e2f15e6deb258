/*
 * Holds a rental period string and an optional expiration period. write delegates the whole layout
 * to BillingWriters.writeRentalDetails. equals, hashCode and toString each build the two-field
 * array inline.
 */
package com.belvezo.test_game.records;

import codec.BillingWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

/**
 * Rental details with a raw Optional for rentalExpirationPeriod. Wire layout is defined in
 * BillingWriters.writeRentalDetails.
 */
public final class GooglePlayBillingRentalDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 7;

	public final String rentalPeriod;
	/**
	 * Raw Optional: its element type is not checked at compile time, and equals compares whatever
	 * it holds through that object's equals.
	 */
	public final Optional rentalExpirationPeriod;

	public GooglePlayBillingRentalDetails(
		final String rentalPeriod,
		final Optional rentalExpirationPeriod) {
		this.rentalPeriod = rentalPeriod;
		this.rentalExpirationPeriod = rentalExpirationPeriod;
	}

	@Override
	public final void write(final StructWriter writer) {
		BillingWriters.writeRentalDetails(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			// Exact class match. A null argument was turned away above.
			if (GooglePlayBillingRentalDetails.class == otherClass) {
				Object[] values = {rentalPeriod, rentalExpirationPeriod};
				GooglePlayBillingRentalDetails details = (GooglePlayBillingRentalDetails) other;
				// An empty Optional and a null rentalExpirationPeriod are not equal. Optionals compare by
				// contained value.
				equal = Arrays.equals(values, new Object[]{details.rentalPeriod, details.rentalExpirationPeriod});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// Arrays.hashCode counts null as 0, and Optional.empty() also hashes to 0, so those two
		// cases share a hash here even though equals separates them.
		int hash = Arrays.hashCode(new Object[]{rentalPeriod, rentalExpirationPeriod}) * 31;
		return GooglePlayBillingRentalDetails.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {rentalPeriod, rentalExpirationPeriod};
		String[] names;
		if ("a;b".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingRentalDetails[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// With two names, ", " is added once, after the first pair.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
