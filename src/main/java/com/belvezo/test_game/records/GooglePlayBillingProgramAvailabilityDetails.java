/*
 * Pairs a billing program with optional choice availability details for it. write flattens the
 * nested details inline rather than delegating: the program's value int, a presence flag, then the
 * status value and enabled flag when present. equals, hashCode and toString work on the two
 * fields.
 */
package com.belvezo.test_game.records;

import billing.BillingProgram;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

public final class GooglePlayBillingProgramAvailabilityDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 26;

	public final BillingProgram billingProgram;
	public final Optional<GooglePlayBillingChoiceAvailabilityDetails> choiceDetails;

	public GooglePlayBillingProgramAvailabilityDetails(
		final BillingProgram billingProgram,
		final Optional<GooglePlayBillingChoiceAvailabilityDetails> choiceDetails) {
		this.billingProgram = billingProgram;
		this.choiceDetails = choiceDetails;
	}

	@Override
	public final void write(final StructWriter writer) {
		int programValue = billingProgram.value;
		// A null billingProgram fails at the field read above, before any byte is written.
		writer.writeInt(programValue);
		Optional<GooglePlayBillingChoiceAvailabilityDetails> choiceDetails = this.choiceDetails;
		// Present details add an int and a boolean after the flag, while absent or null details
		// add nothing. The struct is therefore either int, bool or int, bool, int, bool.
		writer.writeBoolean(choiceDetails != null && choiceDetails.isPresent());
		if (choiceDetails != null && choiceDetails.isPresent()) {
			GooglePlayBillingChoiceAvailabilityDetails details = choiceDetails.get();
			// Just these two members of the nested details are written, status as its value int.
			writer.writeInt(details.status.value);
			writer.writeBoolean(details.enabled);
		}
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingProgramAvailabilityDetails.class == otherClass) {
				Object[] values = {billingProgram, choiceDetails};
				GooglePlayBillingProgramAvailabilityDetails details = (GooglePlayBillingProgramAvailabilityDetails) other;
				// choiceDetails compares by the contained details' equals, so an empty Optional
				// and a null field are unequal.
				equal = Arrays.equals(values, new Object[]{details.billingProgram, details.choiceDetails});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// 31 times the two-field array hash plus the class's identity hash.
		int hash = Arrays.hashCode(new Object[]{billingProgram, choiceDetails}) * 31;
		return GooglePlayBillingProgramAvailabilityDetails.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {billingProgram, choiceDetails};
		String[] names;
		if ("a;b".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingProgramAvailabilityDetails[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// Only between pairs: with two names a single ", " appears.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
