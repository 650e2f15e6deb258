package com.belvezo.test_game.records;

import codec.FieldDescriptor;

import billing.BillingProgram;

import com.belvezo.test_game.BufferCodec;
import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

/**
 * Reporting details. The constructor takes sku first, but the wire writes the billing program
 * before sku.
 */
public final class GooglePlayBillingReportingDetails extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 17;

	public final Optional<BillingProgram> billingProgram;
	public final String sku;

	public GooglePlayBillingReportingDetails(
		final String sku,
		final Optional<BillingProgram> billingProgram) {
		this.billingProgram = billingProgram;
		this.sku = sku;
	}

	@Override
	public final void write(final StructWriter writer) {
		Optional<BillingProgram> billingProgram = this.billingProgram;
		// A null Optional counts as absent: false is written with no program value.
		boolean hasProgram = billingProgram != null && billingProgram.isPresent();
		FieldDescriptor descriptor = BufferCodec.fieldDescriptor;
		writer.writeBoolean(hasProgram);
		if (billingProgram != null && billingProgram.isPresent()) {
			// Only the program's value int follows the flag. sku is written after it in both
			// cases.
			writer.writeInt(billingProgram.get().value);
		}
		// sku is written unconditionally, so a reader always expects one string after the optional
		// program.
		writer.writeString(sku);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingReportingDetails.class == otherClass) {
				Object[] values = {billingProgram, sku};
				GooglePlayBillingReportingDetails details = (GooglePlayBillingReportingDetails) other;
				// Compares in field order, program then sku, which differs from the constructor's
				// argument order.
				equal = Arrays.equals(values, new Object[]{details.billingProgram, details.sku});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		int hash = Arrays.hashCode(new Object[]{billingProgram, sku}) * 31;
		return GooglePlayBillingReportingDetails.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {billingProgram, sku};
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
