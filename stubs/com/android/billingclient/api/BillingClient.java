/*
 * Stand-in for the Google Play Billing library (com.android.billingclient.api), which no registry
 * here serves; only the members that the extension calls. It keeps the client's real state: the
 * connection, what the client was built with, the catalogue of catalogue.json beside it and the
 * purchases that this device owns. No purchase is ever paid: a flow ends USER_CANCELED, and only
 * test code adds an owned purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers every call from in-memory state and the catalogue file rather than from the Play Store
 * service. The listener of each asynchronous method except startConnection runs before the method
 * returns, whereas the library answers once the service replies. startConnection's listener waits
 * for the main looper. The dialog and external-link methods show nothing; they only report whether
 * the feature is enabled.
 */
public final class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String ALTERNATIVE_BILLING_ONLY = "alternativeBillingOnly";
        String BILLING_CONFIG = "billingConfig";
        String EXTERNAL_OFFER = "externalOffer";
        String INCLUDE_SUSPENDED_SUBSCRIPTIONS = "includeSuspendedSubscriptions";
        String IN_APP_MESSAGING = "inAppMessaging";
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        String PRODUCT_DETAILS = "productDetails";
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    public @interface BillingProgram {
        int EXTERNAL_CONTENT_LINK = 1;
        int EXTERNAL_OFFER = 3;
        int EXTERNAL_PAYMENTS = 4;
    }

    /** The purchases that the device's Play account owns; only test code adds to it. */
    static final List<Purchase> OWNED = new ArrayList<>();
    /** The clients connected to the Play Store service. */
    private static final Set<BillingClient> CONNECTED = new HashSet<>();

    private static final BillingResult OK = result(BillingResponseCode.OK, "");
    private static final String NOT_ENABLED = " is not enabled for this client.";
    /** The products of catalogue.json. */
    private static final JSONArray CATALOGUE = catalogue();

    private final Context context;
    private PurchasesUpdatedListener listener;
    private PendingPurchasesParams pendingPurchases;
    private boolean autoServiceReconnection;
    private boolean alternativeBillingOnly;
    private UserChoiceBillingListener userChoiceBilling;
    private final Set<Integer> billingPrograms = new HashSet<>();
    private int state = ConnectionState.DISCONNECTED;
    private BillingClientStateListener stateListener;

    private BillingClient(final Context context) {
        this.context = context;
    }

    public static Builder newBuilder(final Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final BillingClient client;

        private Builder(final Context context) {
            client = new BillingClient(context);
        }

        public Builder setListener(final PurchasesUpdatedListener listener) {
            client.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(final PendingPurchasesParams params) {
            client.pendingPurchases = params;
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            client.autoServiceReconnection = true;
            return this;
        }

        public Builder enableAlternativeBillingOnly() {
            client.alternativeBillingOnly = true;
            return this;
        }

        public Builder enableUserChoiceBilling(final UserChoiceBillingListener listener) {
            client.userChoiceBilling = listener;
            return this;
        }

        public Builder enableBillingProgram(final int billingProgram) {
            client.billingPrograms.add(billingProgram);
            return this;
        }

        public BillingClient build() {
            // Here build checks only the purchases listener, while the library also refuses a
            // client built without enablePendingPurchases, so leaving that call out is not caught
            // here.
            if (client.listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return client;
        }
    }

    static BillingResult result(final int responseCode, final String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static JSONArray catalogue() {
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
        } catch (final IOException | JSONException e) {
            throw new IllegalStateException("catalogue.json", e);
        }
    }

    /** OK while connected, else SERVICE_DISCONNECTED. */
    private BillingResult connected() {
        return state == ConnectionState.CONNECTED ? OK
            : result(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.");
    }

    /** SERVICE_DISCONNECTED while not connected, else OK when enabled and the given error when not. */
    private BillingResult enabled(final boolean enabled, final int error, final String message) {
        final BillingResult connected = connected();
        return connected != OK || enabled ? connected : result(error, message);
    }

    private BillingResult alternativeBillingOnly(final int error) {
        return enabled(alternativeBillingOnly, error, "Alternative billing only" + NOT_ENABLED);
    }

    private BillingResult program(final int billingProgram, final int error) {
        return enabled(billingPrograms.contains(billingProgram), error, "Billing program " + billingProgram + NOT_ENABLED);
    }

    public void startConnection(final BillingClientStateListener listener) {
        if (state == ConnectionState.CLOSED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "The client was closed; build a new one."));
            return;
        }
        stateListener = listener;
        state = ConnectionState.CONNECTING;
        // The Play Store service binds on the main thread; a client closed before that stays closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == ConnectionState.CONNECTING) {
                state = ConnectionState.CONNECTED;
                CONNECTED.add(this);
                listener.onBillingSetupFinished(OK);
            }
        });
    }

    /** The Play Store service went away; a client with auto reconnection connects again. */
    static void serviceDisconnected() {
        for (final BillingClient client : new ArrayList<>(CONNECTED)) {
            client.state = client.autoServiceReconnection ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
            if (!client.autoServiceReconnection) {
                CONNECTED.remove(client);
            }
            client.stateListener.onBillingServiceDisconnected();
        }
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
        CONNECTED.remove(this);
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    public BillingResult isFeatureSupported(final String feature) {
        final int error = BillingResponseCode.FEATURE_NOT_SUPPORTED;
        switch (feature) {
        case FeatureType.ALTERNATIVE_BILLING_ONLY:
            return enabled(alternativeBillingOnly, error, feature + NOT_ENABLED);
        case FeatureType.EXTERNAL_OFFER:
            return program(BillingProgram.EXTERNAL_OFFER, error);
        case FeatureType.PRICE_CHANGE_CONFIRMATION:
            return enabled(false, error, feature + " is no longer supported.");
        default:
            return enabled(true, error, feature);
        }
    }

    /** The country is the device's. */
    public void getBillingConfigAsync(final BillingConfigResponseListener listener) {
        final BillingResult result = connected();
        // The library reports the billing country of the user's Play account; this stub takes the
        // country of the device's first locale.
        listener.onBillingConfigResponse(result, result != OK ? null
            : new BillingConfig(context.getResources().getConfiguration().getLocales().get(0).getCountry()));
    }

    private static ProductDetails find(final String productId, final String productType) {
        for (final ProductDetails details : ProductDetails.list(CATALOGUE, ProductDetails::new)) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                return details;
            }
        }
        return null;
    }

    public void queryProductDetailsAsync(final QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        final List<UnfetchedProduct> unfetched = new ArrayList<>();
        final BillingResult result = connected();
        for (final QueryProductDetailsParams.Product product : result != OK ? List.<QueryProductDetailsParams.Product>of() : params.productList) {
            final ProductDetails details = find(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            } else {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType, UnfetchedProduct.StatusCode.PRODUCT_NOT_FOUND));
            }
        }
        listener.onProductDetailsResponse(result, new QueryProductDetailsResult(found, unfetched));
    }

    /** The flow opens, and the user leaves it without paying. */
    public BillingResult launchBillingFlow(final Activity activity, final BillingFlowParams params) {
        final BillingResult result = connected();
        if (result != OK) {
            return result;
        }
        // Unlike the library, which reports once the user leaves the purchase screen, this
        // listener runs before launchBillingFlow returns, with null purchases.
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase."), null);
        return OK;
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>();
        final BillingResult result = connected();
        for (final Purchase purchase : result != OK ? List.<Purchase>of() : OWNED) {
            if (find(purchase.getProducts().get(0), params.productType) != null && (params.includeSuspendedSubscriptions || !purchase.isSuspended())
                && (pendingPurchases != null || purchase.getPurchaseState() != Purchase.PurchaseState.PENDING)) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(result, purchases);
    }

    private BillingResult owned(final String purchaseToken) {
        boolean owned = false;
        for (final Purchase purchase : OWNED) {
            owned |= purchase.getPurchaseToken().equals(purchaseToken);
        }
        return enabled(owned, BillingResponseCode.ITEM_NOT_OWNED, "Purchase " + purchaseToken + " is not owned.");
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = owned(params.purchaseToken);
        for (final Purchase purchase : OWNED) {
            purchase.acknowledged |= result == OK && purchase.getPurchaseToken().equals(params.purchaseToken);
        }
        listener.onAcknowledgePurchaseResponse(result);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = owned(params.purchaseToken);
        OWNED.removeIf(purchase -> result == OK && purchase.getPurchaseToken().equals(params.purchaseToken));
        listener.onConsumeResponse(result, params.purchaseToken);
    }

    /** There is no message for this user, so none is shown. */
    public BillingResult showInAppMessages(final Activity activity, final InAppMessageParams params, final InAppMessageResponseListener listener) {
        final BillingResult result = connected();
        if (result != OK) {
            return result;
        }
        listener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null));
        return OK;
    }

    /** User choice billing is offered to this user; it is enabled when the client was built with it. */
    public void getBillingChoiceInfoAsync(final BillingChoiceInfoListener listener) {
        final BillingResult result = connected();
        listener.onBillingChoiceInfoResponse(result, result != OK ? null : new BillingChoiceDetails(BillingResponseCode.OK, userChoiceBilling != null));
    }

    public void isAlternativeBillingOnlyAvailableAsync(final AlternativeBillingOnlyAvailabilityListener listener) {
        listener.onAlternativeBillingOnlyAvailabilityResponse(alternativeBillingOnly(BillingResponseCode.BILLING_UNAVAILABLE));
    }

    public void createAlternativeBillingOnlyReportingDetailsAsync(final AlternativeBillingOnlyReportingDetailsListener listener) {
        final BillingResult result = alternativeBillingOnly(BillingResponseCode.DEVELOPER_ERROR);
        listener.onAlternativeBillingOnlyTokenResponse(result, result == OK ? new AlternativeBillingOnlyReportingDetails(UUID.randomUUID().toString()) : null);
    }

    public BillingResult showAlternativeBillingOnlyInformationDialog(final Activity activity, final AlternativeBillingOnlyInformationDialogListener listener) {
        final BillingResult result = alternativeBillingOnly(BillingResponseCode.DEVELOPER_ERROR);
        listener.onAlternativeBillingOnlyInformationDialogResponse(result);
        return result;
    }

    public void isBillingProgramAvailableAsync(final int billingProgram, final BillingProgramAvailabilityListener listener) {
        final BillingResult result = program(billingProgram, BillingResponseCode.BILLING_UNAVAILABLE);
        listener.onBillingProgramAvailabilityResponse(result, new BillingProgramAvailabilityDetails(billingProgram,
            new BillingChoiceDetails(result.getResponseCode(), billingPrograms.contains(billingProgram))));
    }

    public void createBillingProgramReportingDetailsAsync(final int billingProgram, final BillingProgramReportingDetailsListener listener) {
        final BillingResult result = program(billingProgram, BillingResponseCode.DEVELOPER_ERROR);
        listener.onCreateBillingProgramReportingDetailsResponse(result,
            result == OK ? new BillingProgramReportingDetails(billingProgram, UUID.randomUUID().toString()) : null);
    }

    public void showBillingProgramInformationDialog(final Activity activity, final int billingProgram, final BillingProgramInformationDialogListener listener) {
        listener.onBillingProgramInformationDialogResponse(program(billingProgram, BillingResponseCode.DEVELOPER_ERROR));
    }

    public void launchExternalLink(final Activity activity, final int billingProgram, final LaunchExternalLinkResponseListener listener) {
        listener.onLaunchExternalLinkResponse(program(billingProgram, BillingResponseCode.DEVELOPER_ERROR));
    }
}
