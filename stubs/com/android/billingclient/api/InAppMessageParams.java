/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls.
 */
package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

public final class InAppMessageParams {
    public @interface InAppMessageCategoryId {
        int UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID = 0;
        int TRANSACTIONAL = 2;
    }

    final Set<Integer> categories = new HashSet<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final InAppMessageParams params = new InAppMessageParams();

        public Builder addInAppMessageCategoryToShow(final int category) {
            params.categories.add(category);
            return this;
        }

        public Builder addAllInAppMessageCategoriesToShow() {
            params.categories.add(InAppMessageCategoryId.TRANSACTIONAL);
            return this;
        }

        public InAppMessageParams build() {
            return params;
        }
    }
}
