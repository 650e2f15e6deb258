/*
 * Billing result made of a response code, an optional debug message and a sub-response code. write
 * passes the object to ResultWriter.write, which fixes the byte layout. equals, hashCode and
 * toString each gather the three fields into an inline array.
 */
package com.belvezo.test_game.records;

import billing.SubResponseCode;
import billing.ResponseCode;

import codec.ResultWriter;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.Arrays;

// Google Play Billing structs
public final class GooglePlayBillingResult extends Strings implements GMExtWire$ITypedStruct {
	/**
	 * Billing result: a response code, a raw Optional debug message and a sub-response code. Wire
	 * layout is defined by ResultWriter.write.
	 */
	public static final int CODEC_ID = 5;

	public final ResponseCode responseCode;
	/**
	 * Raw Optional, so any contained type compiles. Equality relies on the contained object's
	 * equals.
	 */
	public final Optional debugMessage;
	public final SubResponseCode subResponseCode;

	public GooglePlayBillingResult(
		final ResponseCode responseCode,
		final Optional debugMessage,
		final SubResponseCode subResponseCode) {
		this.responseCode = responseCode;
		this.debugMessage = debugMessage;
		this.subResponseCode = subResponseCode;
	}

	@Override
	public final void write(final StructWriter writer) {
		// Nothing is written here directly, so layout and null handling for all three fields are
		// whatever ResultWriter.write does.
		ResultWriter.write(writer, this);
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingResult.class == otherClass) {
				Object[] values = {responseCode, debugMessage, subResponseCode};
				GooglePlayBillingResult result = (GooglePlayBillingResult) other;
				// All three must match, so two results that differ only in debug message are
				// unequal.
				equal = Arrays.equals(values, new Object[]{result.responseCode, result.debugMessage, result.subResponseCode});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// 31 times the three-field array hash plus the class's identity hash, so the number is not
		// fixed across JVM runs.
		int hash = Arrays.hashCode(new Object[]{responseCode, debugMessage, subResponseCode}) * 31;
		return GooglePlayBillingResult.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {responseCode, debugMessage, subResponseCode};
		String[] names;
		if ("a;b;c".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b;c".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingResult[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// With three names, ", " follows the first two pairs only.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
