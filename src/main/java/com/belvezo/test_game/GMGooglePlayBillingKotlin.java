/*
 * Wraps one BillingClient: play_billing_init builds it on the runner activity's application
 * context, and every other public method except play_billing_clear_products calls it, so init must
 * come first. Each library answer becomes the wire result through result(), which also logs when
 * the init options asked for it, and reaches the game through a ReplyCallback or as a return
 * value. Product detail queries fill a map of ProductDetails keyed by product id; the billing flow
 * is built only from that map, and play_billing_clear_products empties it. Library ints are turned
 * into enum constants that throw on unknown values.
 */
package com.belvezo.test_game;

import android.util.Log;

import billing.BillingProgram;
import billing.ConnectionState;
import billing.FeatureType;
import billing.InAppMessageCategory;
import billing.InAppMessageResultData;
import billing.ProductType;
import billing.RecurrenceMode;
import billing.ResponseCode;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingChoiceDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.belvezo.test_game.records.GooglePlayBillingAccountIdentifiers;
import com.belvezo.test_game.records.GooglePlayBillingChoiceAvailabilityDetails;
import com.belvezo.test_game.records.GooglePlayBillingExternalLinkLaunchOptions;
import com.belvezo.test_game.records.GooglePlayBillingFlowOptions;
import com.belvezo.test_game.records.GooglePlayBillingInAppMessageOptions;
import com.belvezo.test_game.records.GooglePlayBillingInAppMessageResult;
import com.belvezo.test_game.records.GooglePlayBillingInitOptions;
import com.belvezo.test_game.records.GooglePlayBillingInstallmentPlanDetails;
import com.belvezo.test_game.records.GooglePlayBillingLimitedQuantityInfo;
import com.belvezo.test_game.records.GooglePlayBillingOneTimePurchaseOfferDetails;
import com.belvezo.test_game.records.GooglePlayBillingPendingPurchaseUpdate;
import com.belvezo.test_game.records.GooglePlayBillingPreorderDetails;
import com.belvezo.test_game.records.GooglePlayBillingPricingPhase;
import com.belvezo.test_game.records.GooglePlayBillingProductDetails;
import com.belvezo.test_game.records.GooglePlayBillingProductDetailsParams;
import com.belvezo.test_game.records.GooglePlayBillingProductDetailsQueryResult;
import com.belvezo.test_game.records.GooglePlayBillingProductInput;
import com.belvezo.test_game.records.GooglePlayBillingProgramAvailabilityDetails;
import com.belvezo.test_game.records.GooglePlayBillingPurchase;
import com.belvezo.test_game.records.GooglePlayBillingRentalDetails;
import com.belvezo.test_game.records.GooglePlayBillingReportingDetails;
import com.belvezo.test_game.records.GooglePlayBillingResult;
import com.belvezo.test_game.records.GooglePlayBillingUnfetchedProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drives the Google Play Billing library for GMGooglePlayBillingInternal. It holds the one
 * BillingClient, built on the runner's activity, and hands every answer of the library to the
 * game's callbacks as the wire records.
 */
public class GMGooglePlayBillingKotlin {
    private static final String TAG = "GMGooglePlayBilling";
    /**
     * The library's feature strings, indexed by FeatureType.value.
     */
    private static final String[] FEATURES = {
        BillingClient.FeatureType.ALTERNATIVE_BILLING_ONLY, BillingClient.FeatureType.BILLING_CONFIG,
        BillingClient.FeatureType.EXTERNAL_OFFER, BillingClient.FeatureType.INCLUDE_SUSPENDED_SUBSCRIPTIONS,
        BillingClient.FeatureType.IN_APP_MESSAGING, BillingClient.FeatureType.PRICE_CHANGE_CONFIRMATION,
        BillingClient.FeatureType.PRODUCT_DETAILS, BillingClient.FeatureType.SUBSCRIPTIONS,
        BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE};
    /**
     * The library's replacement modes, indexed by SubscriptionReplacementMode.value.
     */
    private static final int[] REPLACEMENT_MODES = {
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED,
        BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.KEEP_EXISTING};

    /**
     * Null until play_billing_init assigns it, so a public method that touches it before init
     * throws NullPointerException; each init replaces it with a newly built client.
     */
    private BillingClient client;
    /**
     * Java's default false holds until an init with options sets it; while true, result() logs
     * every response code at info level.
     */
    private boolean logging;
    /**
     * Set beside logging; while true, result() also writes the library's debug message at debug
     * level.
     */
    private boolean debug;
    /**
     * The ProductDetails of the last queries by product id; a billing flow can only start for these.
     */
    private final Map<String, ProductDetails> products = new ConcurrentHashMap<>();

    /**
     * The one way from a library BillingResult to the wire's result.
     */
    private GooglePlayBillingResult result(final BillingResult result) {
        // Every BillingResult in this class passes through here, including the DEVELOPER_ERROR one
        // built for an unqueried product, so both flags cover all of them.
        if (logging) {
            Log.i(TAG, "Billing response " + result.getResponseCode());
        }
        if (debug) {
            Log.d(TAG, result.getDebugMessage());
        }
        // A null debug message becomes an empty Optional. ResponseCode.fromValue and
        // SubResponseCode.fromValue throw IllegalArgumentException for an int with no constant,
        // for example 9, and the waiting callback is then not reached. The sub-response comes from
        // the library's purchases-updated sub-response code.
        return new GooglePlayBillingResult(ResponseCode.fromValue(result.getResponseCode()), Optional.ofNullable(result.getDebugMessage()),
            billing.SubResponseCode.fromValue(result.getOnPurchasesUpdatedSubResponseCode()));
    }

    /**
     * True only when the Optional holds Boolean.TRUE; an empty Optional, false, or a value of
     * another type all count as off.
     */
    private static boolean isSet(final Optional<?> flag) {
        return Boolean.TRUE.equals(flag.orElse(null));
    }

    /**
     * Subs maps to the SUBS string; every other constant maps to INAPP.
     */
    private static String type(final ProductType type) {
        return type == ProductType.Subs ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
    }

    /**
     * Only the exact SUBS string gives Subs; null or any other string, an unknown type included,
     * becomes InApp.
     */
    private static ProductType type(final String type) {
        return BillingClient.ProductType.SUBS.equals(type) ? ProductType.Subs : ProductType.InApp;
    }

    /**
     * The listener set here forwards every purchases update for the client's life to callback, as
     * the wire result and the converted purchase list; it is not a one-shot reply.
     */
    public void play_billing_init(final Optional<GooglePlayBillingInitOptions> options, final ReplyCallback callback) {
        // Reads RunnerActivity.CurrentActivity, which must be set before init runs, and builds on
        // its application context.
        final BillingClient.Builder builder = BillingClient.newBuilder(RunnerActivity.CurrentActivity.getApplicationContext())
            .setListener((result, purchases) -> callback.call(result(result), purchases(purchases)));
        // Without options no optional feature is enabled, and logging and debug keep their current
        // values.
        options.ifPresent(option -> {
            // One flag enables pending purchases for one-time products and prepaid plans together.
            if (isSet(option.enablePendingPurchases)) {
                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build());
            }
            if (isSet(option.enableAutoReconnection)) {
                builder.enableAutoServiceReconnection();
            }
            if (isSet(option.enableAlternativeBilling)) {
                builder.enableAlternativeBillingOnly();
            }
            if (isSet(option.enableUserChoiceBilling)) {
                // The user-choice listener only logs; none of the choice details reach the game.
                builder.enableUserChoiceBilling(details -> Log.i(TAG, "The user chose the game's own billing."));
            }
            if (isSet(option.enableExternalOffers)) {
                builder.enableBillingProgram(BillingClient.BillingProgram.EXTERNAL_OFFER);
            }
            // Inside options, an absent flag means off, so a later init with options but no
            // logging flag turns logging off.
            logging = isSet(option.enableLogging);
            debug = isSet(option.enableDebug);
        });
        // The new client replaces any earlier one; it has no connection until
        // play_billing_start_connection is called.
        client = builder.build();
    }

    /**
     * onConnected receives the converted setup result even when setup fails, so the game must
     * check its response code; onDisconnected is called with no arguments.
     */
    public void play_billing_start_connection(final ReplyCallback onConnected, final ReplyCallback onDisconnected) {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult result) {
                onConnected.call(result(result));
            }

            @Override
            public void onBillingServiceDisconnected() {
                onDisconnected.call();
            }
        });
    }

    public void play_billing_end_connection() {
        client.endConnection();
    }

    public boolean play_billing_is_ready() {
        return client.isReady();
    }

    /**
     * The library's state int goes through ConnectionState.fromValue, which throws for any value
     * outside 0 to 3.
     */
    public ConnectionState play_billing_get_connection_state() {
        return ConnectionState.fromValue(client.getConnectionState());
    }

    /**
     * FEATURES must list the strings in FeatureType order, since the enum value is the index:
     * Subscriptions, value 7, picks SUBSCRIPTIONS.
     */
    public GooglePlayBillingResult play_billing_is_feature_supported(final FeatureType feature) {
        return result(client.isFeatureSupported(FEATURES[feature.value]));
    }

    /**
     * The config is reduced to its country code; a null config gives an empty Optional.
     */
    public void play_billing_get_config_async(final ReplyCallback callback) {
        client.getBillingConfigAsync((result, config) -> callback.call(result(result), Optional.ofNullable(config).map(BillingConfig::getCountryCode)));
    }

    public void play_billing_query_product_details_async(final List<GooglePlayBillingProductInput> products, final ReplyCallback callback) {
        final List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // Each input becomes one library product with its id and its type string from
        // type(ProductType).
        for (final GooglePlayBillingProductInput product : products) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(product.productId).setProductType(type(product.productType)).build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), (result, queryResult) -> {
            final List<GooglePlayBillingProductDetails> details = new ArrayList<>();
            // Each fetched product is cached by id before conversion; querying the same id again
            // overwrites the entry, so a flow uses the most recent details.
            for (final ProductDetails product : queryResult.getProductDetailsList()) {
                this.products.put(product.getProductId(), product);
                details.add(productDetails(product));
            }
            final List<GooglePlayBillingUnfetchedProduct> unfetched = new ArrayList<>();
            // Unfetched products keep the library's status code, and their type string is mapped
            // back through type(String).
            for (final UnfetchedProduct product : queryResult.getUnfetchedProductList()) {
                unfetched.add(new GooglePlayBillingUnfetchedProduct(product.getProductId(), type(product.getProductType()), product.getStatusCode()));
            }
            // The callback receives the converted result and one record holding both lists, either
            // of which may be empty.
            callback.call(result(result), new GooglePlayBillingProductDetailsQueryResult(details, unfetched));
        });
    }

    /**
     * The one-time offers go to oneTimePurchaseOfferDetails; each subscription offer goes to
     * subscriptionOfferDetails with its base (last) phase as the price, its pricing phases, and the
     * first phase as the introductory price when there are more.
     */
    private static GooglePlayBillingProductDetails productDetails(final ProductDetails product) {
        // One-time offers carry an empty phase list and three empty slots; offer tags and token go
        // through Optional.of, so the library must return them non-null.
        final ArrayList<GooglePlayBillingOneTimePurchaseOfferDetails> oneTimeOffers = new ArrayList<>();
        // A null offer list counts as empty, as does a null subscription offer list below.
        for (final ProductDetails.OneTimePurchaseOfferDetails offer : Optional.ofNullable(product.getOneTimePurchaseOfferDetailsList()).orElse(List.of())) {
            // Preorder, limited-quantity and rental details each become an empty Optional when the
            // library returns null, as does a null rental expiration period; the discount keeps
            // only its percentage.
            oneTimeOffers.add(new GooglePlayBillingOneTimePurchaseOfferDetails(offer.getFormattedPrice(), offer.getPriceAmountMicros(),
                offer.getPriceCurrencyCode(), Optional.of(offer.getOfferTags()), Optional.of(offer.getOfferToken()), List.of(),
                Optional.ofNullable(offer.getPreorderDetails()).map(preorder -> new GooglePlayBillingPreorderDetails(preorder.getPreorderReleaseTimeMillis(), preorder.getPreorderPresaleEndTimeMillis())),
                Optional.ofNullable(offer.getLimitedQuantityInfo()).map(quantity -> new GooglePlayBillingLimitedQuantityInfo(quantity.getMaximumQuantity(), quantity.getRemainingQuantity())),
                Optional.empty(), Optional.empty(), Optional.empty(),
                Optional.ofNullable(offer.getRentalDetails()).map(rental -> new GooglePlayBillingRentalDetails(rental.getRentalPeriod(), Optional.ofNullable(rental.getRentalExpirationPeriod()))),
                Optional.ofNullable(offer.getDiscountDisplayInfo()).map(ProductDetails.DiscountDisplayInfo::getPercentageDiscount)));
        }
        // Subscription offers are stored in the same record type as one-time offers, with the base
        // phase's price in the price slots.
        final ArrayList<GooglePlayBillingOneTimePurchaseOfferDetails> subscriptionOffers = new ArrayList<>();
        for (final ProductDetails.SubscriptionOfferDetails offer : Optional.ofNullable(product.getSubscriptionOfferDetails()).orElse(List.of())) {
            final List<GooglePlayBillingPricingPhase> phases = new ArrayList<>();
            // Phases keep the library's order; RecurrenceMode.fromValue throws for any mode other
            // than 1 to 3.
            for (final ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                phases.add(new GooglePlayBillingPricingPhase(phase.getFormattedPrice(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode(),
                    phase.getBillingCycleCount(), phase.getBillingPeriod(), RecurrenceMode.fromValue(phase.getRecurrenceMode())));
            }
            // With phases [free trial, intro price, full price] the base is the full price at
            // index 2 and the trial becomes the introductory price; an offer with no phases makes
            // the index -1 and throws IndexOutOfBoundsException.
            final GooglePlayBillingPricingPhase base = phases.get(phases.size() - 1);
            // The slots one-time offers fill with preorder, limited quantity, rental and discount
            // stay empty here, while the installment plan, the base plan id and the introductory
            // phase fill the slots one-time offers leave empty.
            subscriptionOffers.add(new GooglePlayBillingOneTimePurchaseOfferDetails(base.formattedPrice, base.priceAmount, base.priceCurrencyCode,
                Optional.of(offer.getOfferTags()), Optional.of(offer.getOfferToken()), phases, Optional.empty(), Optional.empty(),
                Optional.ofNullable(offer.getInstallmentPlanDetails()).map(plan -> new GooglePlayBillingInstallmentPlanDetails(
                    plan.getInstallmentPlanCommitmentPaymentsCount(), plan.getSubsequentInstallmentPlanCommitmentPaymentsCount())),
                Optional.of(offer.getBasePlanId()), phases.size() > 1 ? Optional.of(phases.get(0)) : Optional.empty(), Optional.empty(), Optional.empty()));
        }
        // The product type string maps back through type(String), so any type other than SUBS
        // reports as InApp.
        return new GooglePlayBillingProductDetails(product.getProductId(), product.getName(), product.getDescription(), product.getTitle(),
            type(product.getProductType()), oneTimeOffers, subscriptionOffers);
    }

    /**
     * After this, play_billing_launch_billing_flow returns DEVELOPER_ERROR for every product until
     * it is queried again.
     */
    public void play_billing_clear_products() {
        products.clear();
    }

    /**
     * Returns only the library's launch result; the purchase itself arrives later through the
     * listener set in play_billing_init.
     */
    public GooglePlayBillingResult play_billing_launch_billing_flow(final List<GooglePlayBillingProductDetailsParams> productList, final Optional<GooglePlayBillingFlowOptions> options) {
        final BillingFlowParams.Builder flow = BillingFlowParams.newBuilder();
        final List<BillingFlowParams.ProductDetailsParams> detailsList = new ArrayList<>();
        for (final GooglePlayBillingProductDetailsParams params : productList) {
            final ProductDetails details = products.get(params.productId);
            // The first product missing from the cache ends the launch with a locally built
            // DEVELOPER_ERROR result; no flow starts, even if other products were found.
            if (details == null) {
                return result(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                    .setDebugMessage("Product " + params.productId + " was not queried.").build());
            }
            final BillingFlowParams.ProductDetailsParams.Builder item = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            params.offerToken.ifPresent(item::setOfferToken);
            detailsList.add(item.build());
            // Update params go on the flow, not on the item, so when several products carry them
            // only the last one's are kept.
            params.subscriptionUpdateParams.ifPresent(update -> {
                // REPLACEMENT_MODES is indexed by the enum value, so its order must match
                // SubscriptionReplacementMode: WithoutProration, value 3, picks WITHOUT_PRORATION.
                final BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdate = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(update.oldPurchaseToken).setSubscriptionReplacementMode(REPLACEMENT_MODES[update.replacementMode.value]);
                // The original purchase token, when present, is passed to the library as the
                // original external transaction id.
                update.originalPurchaseToken.ifPresent(subscriptionUpdate::setOriginalExternalTransactionId);
                flow.setSubscriptionUpdateParams(subscriptionUpdate.build());
            });
        }
        options.ifPresent(option -> {
            option.enabled.ifPresent(personalized -> flow.setIsOfferPersonalized((Boolean) personalized));
            option.userId.ifPresent(accountId -> flow.setObfuscatedAccountId((String) accountId));
            option.profileId.ifPresent(profileId -> flow.setObfuscatedProfileId((String) profileId));
        });
        // The product list is set only after the loop has filled it, and the flow launches on the
        // current runner activity.
        return result(client.launchBillingFlow(RunnerActivity.CurrentActivity, flow.setProductDetailsParamsList(detailsList).build()));
    }

    /**
     * Each Purchase in the record's field order.
     */
    private static List<GooglePlayBillingPurchase> purchases(final List<Purchase> purchases) {
        final List<GooglePlayBillingPurchase> list = new ArrayList<>();
        // A null purchase list counts as empty.
        for (final Purchase purchase : Optional.ofNullable(purchases).orElse(List.of())) {
            // A null order id becomes an empty Optional and product lists are copied into new
            // ArrayLists; PurchaseState.fromValue throws for any state outside 0 to 2, and null
            // account identifiers or a null pending update become empty.
            list.add(new GooglePlayBillingPurchase(Optional.ofNullable(purchase.getOrderId()), purchase.getPackageName(), purchase.getPurchaseTime(),
                purchase.getPurchaseToken(), new ArrayList<>(purchase.getProducts()), purchase.getOriginalJson(), purchase.isAutoRenewing(),
                purchase.isAcknowledged(), billing.PurchaseState.fromValue(purchase.getPurchaseState()), purchase.getQuantity(),
                purchase.getDeveloperPayload(), purchase.isSuspended(),
                Optional.ofNullable(purchase.getAccountIdentifiers()).map(ids -> new GooglePlayBillingAccountIdentifiers(
                    Optional.ofNullable(ids.getObfuscatedAccountId()), Optional.ofNullable(ids.getObfuscatedProfileId()))),
                Optional.ofNullable(purchase.getPendingPurchaseUpdate()).map(update -> new GooglePlayBillingPendingPurchaseUpdate(
                    update.getPurchaseToken(), new ArrayList<>(update.getProducts())))));
        }
        return list;
    }

    public void play_billing_query_purchases_async(final ProductType type, final boolean includeSuspendedSubscriptions, final ReplyCallback callback) {
        // Purchases pass through the same conversion as the update listener set in
        // play_billing_init.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type(type)).includeSuspendedSubscriptions(includeSuspendedSubscriptions).build(),
            (result, purchases) -> callback.call(result(result), purchases(purchases)));
    }

    public void play_billing_acknowledge_purchase(final String purchaseToken, final ReplyCallback callback) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(), result -> callback.call(result(result)));
    }

    public void play_billing_consume_async(final String purchaseToken, final ReplyCallback callback) {
        // The callback receives the converted result and the purchase token string the library
        // hands back.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), (result, token) -> callback.call(result(result), token));
    }

    /**
     * Without options every category is shown; the subscription categories are the library's
     * transactional messages.
     */
    public GooglePlayBillingResult play_billing_show_in_app_messages(final Optional<GooglePlayBillingInAppMessageOptions> options, final ReplyCallback callback) {
        final InAppMessageParams.Builder params = InAppMessageParams.newBuilder();
        if (options.isPresent()) {
            // Entries are Objects compared by identity: only the Unknown constant maps to the
            // unknown category, and every other entry becomes TRANSACTIONAL. An empty entries list
            // adds no category at all, unlike absent options.
            for (final Object category : options.get().entries) {
                params.addInAppMessageCategoryToShow(category == InAppMessageCategory.Unknown
                    ? InAppMessageParams.InAppMessageCategoryId.UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID : InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL);
            }
        } else {
            params.addAllInAppMessageCategoriesToShow();
        }
        // Returns the library's immediate result; the message listener later sends the wire
        // result, whose code goes through InAppMessageResultData.fromValue and throws for anything
        // but 0 or 1, with the purchase token empty when null.
        return result(client.showInAppMessages(RunnerActivity.CurrentActivity, params.build(), message -> callback.call(new GooglePlayBillingInAppMessageResult(
            InAppMessageResultData.fromValue(message.getResponseCode()), Optional.ofNullable(message.getPurchaseToken())))));
    }

    private static Optional<GooglePlayBillingChoiceAvailabilityDetails> choiceDetails(final BillingChoiceDetails details) {
        // A null details object gives an empty Optional; the status is read as a billing response
        // code through ResponseCode.fromValue.
        return Optional.ofNullable(details).map(choice -> new GooglePlayBillingChoiceAvailabilityDetails(ResponseCode.fromValue(choice.getStatus()), choice.isEnabled()));
    }

    public void play_billing_get_billing_choice_info_async(final ReplyCallback callback) {
        client.getBillingChoiceInfoAsync((result, details) -> callback.call(result(result), choiceDetails(details)));
    }

    public void play_billing_is_alternative_billing_only_available_async(final ReplyCallback callback) {
        client.isAlternativeBillingOnlyAvailableAsync(result -> callback.call(result(result)));
    }

    public void play_billing_create_alternative_billing_only_reporting_details_async(final ReplyCallback callback) {
        // This reporting record leaves the billing program empty, unlike the one built by the
        // program variant below.
        client.createAlternativeBillingOnlyReportingDetailsAsync((result, details) -> callback.call(result(result),
            Optional.ofNullable(details).map(token -> new GooglePlayBillingReportingDetails(token.getExternalTransactionToken(), Optional.empty()))));
    }

    public void play_billing_show_alternative_billing_only_information_dialog(final ReplyCallback callback) {
        client.showAlternativeBillingOnlyInformationDialog(RunnerActivity.CurrentActivity, result -> callback.call(result(result)));
    }

    public void play_billing_is_billing_program_available_async(final BillingProgram program, final ReplyCallback callback) {
        // program.value goes to the library unchanged, and the program in the answer is read back
        // through BillingProgram.fromValue, which throws for ints other than 1, 3 and 4.
        client.isBillingProgramAvailableAsync(program.value, (result, details) -> callback.call(result(result),
            new GooglePlayBillingProgramAvailabilityDetails(BillingProgram.fromValue(details.getBillingProgram()), choiceDetails(details.getChoiceDetails()))));
    }

    public void play_billing_create_billing_program_reporting_details_async(final BillingProgram program, final ReplyCallback callback) {
        // Null details give an empty Optional; otherwise the record carries the external
        // transaction token and the program read back from the library's int.
        client.createBillingProgramReportingDetailsAsync(program.value, (result, details) -> callback.call(result(result),
            Optional.ofNullable(details).map(token -> new GooglePlayBillingReportingDetails(token.getExternalTransactionToken(),
                Optional.of(BillingProgram.fromValue(token.getBillingProgram()))))));
    }

    public void play_billing_show_billing_program_information_dialog(final BillingProgram program, final ReplyCallback callback) {
        // The dialog shows on the current runner activity; the callback gets only the converted
        // result.
        client.showBillingProgramInformationDialog(RunnerActivity.CurrentActivity, program.value, result -> callback.call(result(result)));
    }

    public void play_billing_launch_external_link(final GooglePlayBillingExternalLinkLaunchOptions options, final ReplyCallback callback) {
        // Only the options' billing program is passed on; the callback gets only the converted
        // result.
        client.launchExternalLink(RunnerActivity.CurrentActivity, options.billingProgram.value, result -> callback.call(result(result)));
    }
}
