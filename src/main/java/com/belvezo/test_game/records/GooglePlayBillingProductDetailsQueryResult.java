/*
 * Result of a product details query: the products that were fetched and the ones that were not.
 * write emits each list as an int count followed by that many elements. Fetched details go through
 * ProductWriters and unfetched ones through CommonWriters. equals and hashCode compare and hash
 * the two lists by content.
 */
package com.belvezo.test_game.records;

import codec.ProductWriters;

import com.belvezo.test_game.GMExtWire$ITypedStruct;
import com.belvezo.test_game.StructWriter;

import util.Strings;

import java.util.Arrays;
import java.util.List;

import codec.CommonWriters;

public final class GooglePlayBillingProductDetailsQueryResult extends Strings implements GMExtWire$ITypedStruct {
	public static final int CODEC_ID = 29;

	public final List<GooglePlayBillingProductDetails> productDetails;
	public final List<GooglePlayBillingUnfetchedProduct> unfetchedProducts;

	public GooglePlayBillingProductDetailsQueryResult(
		final List<GooglePlayBillingProductDetails> productDetails,
		final List<GooglePlayBillingUnfetchedProduct> unfetchedProducts) {
		this.productDetails = productDetails;
		this.unfetchedProducts = unfetchedProducts;
	}

	@Override
	public final void write(final StructWriter writer) {
		List<GooglePlayBillingProductDetails> productDetails = this.productDetails;
		// The count precedes the elements: two details write 2 and then two detail bodies, and an
		// empty list writes just 0. A null list throws before any of its bytes are written.
		writer.writeInt(productDetails.size());
		for (GooglePlayBillingProductDetails details : productDetails) {
			ProductWriters.writeProductDetails(writer, details);
		}
		List<GooglePlayBillingUnfetchedProduct> unfetchedProducts = this.unfetchedProducts;
		// The second count starts right after the last detail body, so a reader must fully consume
		// every detail to reach it.
		writer.writeInt(unfetchedProducts.size());
		for (GooglePlayBillingUnfetchedProduct product : unfetchedProducts) {
			CommonWriters.writeUnfetchedProduct(writer, product);
		}
	}

	@Override
	public final boolean equals(final Object other) {
		boolean equal = false;
		if (other != null) {
			Class<?> otherClass = other.getClass();
			if (GooglePlayBillingProductDetailsQueryResult.class == otherClass) {
				Object[] values = {productDetails, unfetchedProducts};
				GooglePlayBillingProductDetailsQueryResult result = (GooglePlayBillingProductDetailsQueryResult) other;
				// List.equals is order-sensitive, so the same products listed in another order
				// make two results unequal.
				equal = Arrays.equals(values, new Object[]{result.productDetails, result.unfetchedProducts});
			}
		}
		return equal;
	}

	@Override
	public final int hashCode() {
		// Hashes both lists by content, so adding to either list after construction changes this
		// value.
		int hash = Arrays.hashCode(new Object[]{productDetails, unfetchedProducts}) * 31;
		return GooglePlayBillingProductDetailsQueryResult.class.hashCode() + hash;
	}

	@Override
	public final String toString() {
		int i = 0;
		Object[] values = {productDetails, unfetchedProducts};
		String[] names;
		if ("a;b".length() == 0) {
			names = new String[0];
		} else {
			names = "a;b".split(";");
		}
		StringBuilder builder = new StringBuilder("GooglePlayBillingProductDetailsQueryResult[");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != names.length - 1) {
				// With two names, ", " is appended only after i = 0.
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}

}
