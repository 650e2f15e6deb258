/*
 * Value object for one pricing phase: a display price, a numeric amount, a currency code, a cycle
 * count, a period string and a recurrence mode. write hands the whole object to
 * CommonWriters.writePricingPhase, which decides the byte layout. equals, hashCode and toString
 * all read the fields through fieldValues, so they share one field order.
 */
package com.belvezo.test_game.records;

import billing.RecurrenceMode;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;

import codec.CommonWriters;

public final class GooglePlayBillingPricingPhase extends Strings implements GMExtWire$ITypedStruct {
	/**
	 * Public constant for callers. write never emits it, so the serialized body carries no type
	 * tag of its own.
	 */
	public static final int CODEC_ID = 12;

	public final String formattedPrice;
	public final double priceAmount;
	public final String priceCurrencyCode;
	public final int billingCycleCount;
	public final String billingPeriod;
	public final RecurrenceMode recurrenceMode;

	public GooglePlayBillingPricingPhase(
		final String formattedPrice,
		final double priceAmount,
		final String priceCurrencyCode,
		final int billingCycleCount,
		final String billingPeriod,
		final RecurrenceMode recurrenceMode) {
		this.formattedPrice = formattedPrice;
		this.priceAmount = priceAmount;
		this.priceCurrencyCode = priceCurrencyCode;
		this.billingCycleCount = billingCycleCount;
		this.billingPeriod = billingPeriod;
		this.recurrenceMode = recurrenceMode;
	}

	@Override
	public final void write(final StructWriter writer) {
		CommonWriters.writePricingPhase(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			// Exact class match. A null argument was already turned away above and leaves equal
			// false.
			if (GooglePlayBillingPricingPhase.class == otherClass) {
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingPricingPhase) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// The result is 31 times the array hash of the field values, plus Class.hashCode. That is
		// an identity hash, so the number is not fixed across JVM runs.
		int hash = Arrays.hashCode(fieldValues()) * 31;
		return GooglePlayBillingPricingPhase.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// priceAmount and billingCycleCount are boxed here, so equality follows Double.equals: NaN
		// matches NaN, while 0.0 and -0.0 differ.
		return new Object[]{formattedPrice, priceAmount, priceCurrencyCode, billingCycleCount, billingPeriod, recurrenceMode};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		int length = "a;b;c;d;e;f".length();
		int i = 0;
		String[] names;
		if (length == 0) {
			names = new String[0];
		} else {
			names = "a;b;c;d;e;f".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingPricingPhase[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			// The separator goes after every pair but the last. With six names it is appended
			// after i = 0 through 4 and skipped at i = 5.
			if (i != names.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
