/*
 * Snapshot of one purchase with fourteen fields, from an optional order id through an optional
 * pending update. write serializes every field in constructor order. Optionals are written as a
 * presence boolean plus value, and the product id list as a count plus strings. The two nested
 * optionals go to BillingWriters and PurchaseUpdateWriters. equals and hashCode go through
 * fieldValues, so equality covers all fourteen fields.
 */
package com.belvezo.test_game.records;

import billing.PurchaseState;

import codec.BillingWriters;

import codec.PurchaseUpdateWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;

public final class GooglePlayBillingPurchase extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 25;

	public final Optional<String> orderId;
	public final String packageName;
	/**
	 * Held as a double and sent as is through writeDouble.
	 */
	public final double purchaseTime;
	public final String purchaseToken;
	/**
	 * The constructor keeps the caller's list, not a copy, so changes made after construction
	 * appear in write, equals and hashCode.
	 */
	public final ArrayList<String> productIds;
	public final String originalJson;
	public final boolean autoRenewing;
	public final boolean acknowledged;
	public final PurchaseState purchaseState;
	public final int quantity;
	public final String developerPayload;
	public final boolean isSuspended;
	public final Optional<GooglePlayBillingAccountIdentifiers> accountIdentifiers;
	public final Optional<GooglePlayBillingPendingPurchaseUpdate> pendingPurchaseUpdate;

	public GooglePlayBillingPurchase(
		final Optional<String> orderId,
		final String packageName,
		final double purchaseTime,
		final String purchaseToken,
		final ArrayList<String> productIds,
		final String originalJson,
		final boolean autoRenewing,
		final boolean acknowledged,
		final PurchaseState purchaseState,
		final int quantity,
		final String developerPayload,
		final boolean isSuspended,
		final Optional<GooglePlayBillingAccountIdentifiers> accountIdentifiers,
		final Optional<GooglePlayBillingPendingPurchaseUpdate> pendingPurchaseUpdate) {
		this.orderId = orderId;
		this.packageName = packageName;
		this.purchaseTime = purchaseTime;
		this.purchaseToken = purchaseToken;
		this.productIds = productIds;
		this.originalJson = originalJson;
		this.autoRenewing = autoRenewing;
		this.acknowledged = acknowledged;
		this.purchaseState = purchaseState;
		this.quantity = quantity;
		this.developerPayload = developerPayload;
		this.isSuspended = isSuspended;
		this.accountIdentifiers = accountIdentifiers;
		this.pendingPurchaseUpdate = pendingPurchaseUpdate;
	}

	@Override
	public final void write(final StructWriter writer) {
		Optional<String> orderId = this.orderId;
		boolean hasOrderId = orderId != null && orderId.isPresent();
		// The flag precedes the id: an order id of "X" writes true and then "X", while an absent
		// or null one writes false alone.
		writer.writeBoolean(hasOrderId);
		if (orderId != null && orderId.isPresent()) {
			writer.writeString(orderId.get());
		}
		writer.writeString(packageName);
		writer.writeDouble(purchaseTime);
		writer.writeString(purchaseToken);
		ArrayList<String> productIds = this.productIds;
		// productIds is length-prefixed: two ids write the int 2 and then two strings. A null list
		// throws after orderId, packageName, purchaseTime and purchaseToken have already been
		// written.
		writer.writeInt(productIds.size());
		for (String productId : productIds) {
			writer.writeString(productId);
		}
		// The remaining scalars follow with no separators or tags, so their order here must match
		// the reading side exactly.
		writer.writeString(originalJson);
		writer.writeBoolean(autoRenewing);
		writer.writeBoolean(acknowledged);
		// The purchase state's value int is written. A null purchaseState throws here, partway
		// through the struct.
		writer.writeInt(purchaseState.value);
		// Raw int with no range check, so zero or negative quantities pass through unchanged.
		writer.writeInt(quantity);
		writer.writeString(developerPayload);
		writer.writeBoolean(isSuspended);
		Optional<GooglePlayBillingAccountIdentifiers> accountIdentifiers = this.accountIdentifiers;
		// Both trailing optionals use the same flag-then-value shape. With neither present, the
		// struct ends with false, false.
		writer.writeBoolean(accountIdentifiers != null && accountIdentifiers.isPresent());
		if (accountIdentifiers != null && accountIdentifiers.isPresent()) {
			// Nested identifiers are written inline with no size before them. Their layout is
			// whatever BillingWriters.writeAccountIdentifiers produces.
			BillingWriters.writeAccountIdentifiers(writer, accountIdentifiers.get());
		}
		Optional<GooglePlayBillingPendingPurchaseUpdate> pendingPurchaseUpdate = this.pendingPurchaseUpdate;
		writer.writeBoolean(pendingPurchaseUpdate != null && pendingPurchaseUpdate.isPresent());
		if (pendingPurchaseUpdate != null && pendingPurchaseUpdate.isPresent()) {
			PurchaseUpdateWriters.writePendingPurchaseUpdate(writer, pendingPurchaseUpdate.get());
		}
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingPurchase.class == otherClass) {
				// Exact class match. Two purchases must agree on all fourteen fields, including
				// both booleans and both nested optionals.
				equal = Arrays.equals(fieldValues(), ((GooglePlayBillingPurchase) other).fieldValues());
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		int hash = Arrays.hashCode(fieldValues()) * 31;
		// 31 times the field-array hash plus the class's identity hash. Mutating productIds after
		// construction changes it.
		return GooglePlayBillingPurchase.class.hashCode() + hash;
	}

	public final Object[] fieldValues() {
		// The order matches the constructor. purchaseTime, quantity and the booleans are boxed, so
		// Double.equals rules apply to the time.
		return new Object[]{orderId, packageName, purchaseTime, purchaseToken, productIds, originalJson, autoRenewing,
			acknowledged, purchaseState, quantity, developerPayload, isSuspended, accountIdentifiers, pendingPurchaseUpdate};
	}

	@Override
	public final String toString() {
		Object[] values = fieldValues();
		int length = "a;b;c;d;f;g;h;i;j;k;l;m;n".length();
		int i = 0;
		String[] names;
		if (length == 0) {
			names = new String[0];
		} else {
			names = "a;b;c;d;f;g;h;i;j;k;l;m;n".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingPurchase[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// Separator between pairs only, never after the final one.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
