package com.belvezo.test_game.records;

import billing.BillingProgram;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

/**
 * Reporting details. The constructor takes externalTransactionToken first, but the wire writes
 * the billing program before it.
 */
public final class GooglePlayBillingReportingDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 17;

	public final Optional<BillingProgram> billingProgram;
	public final String externalTransactionToken;

	public GooglePlayBillingReportingDetails(
		final String externalTransactionToken,
		final Optional<BillingProgram> billingProgram) {
		this.billingProgram = billingProgram;
		this.externalTransactionToken = externalTransactionToken;
	}

	@Override
	public final void write(final StructWriter writer) {
		Optional<BillingProgram> billingProgram = this.billingProgram;
		// A null Optional counts as absent: false is written with no program value.
		boolean hasProgram = billingProgram != null && billingProgram.isPresent();
		writer.writeBoolean(hasProgram);
		if (billingProgram != null && billingProgram.isPresent()) {
			// Only the program's value int follows the flag. The token is written after it in both
			// cases.
			writer.writeInt(billingProgram.get().value);
		}
		// The token is written unconditionally, so a reader always expects one string after the optional
		// program.
		writer.writeString(externalTransactionToken);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingReportingDetails.class == otherClass) {
				Object[] values = {billingProgram, externalTransactionToken};
				GooglePlayBillingReportingDetails details = (GooglePlayBillingReportingDetails) other;
				// Compares in field order, program then token, which differs from the constructor's
				// argument order.
				equal = Arrays.equals(values, new Object[]{details.billingProgram, details.externalTransactionToken});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		int hash = Arrays.hashCode(new Object[]{billingProgram, externalTransactionToken}) * 31;
		return GooglePlayBillingReportingDetails.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {billingProgram, externalTransactionToken};
		String[] names;
		if ("a;b".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingReportingDetails[");
		for (; i < names.length; i++) {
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
