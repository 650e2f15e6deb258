/*
 * Exposes native entry points that decode arguments from a caller-supplied ByteBuffer and forward
 * them to one GMGooglePlayBillingKotlin instance. Asynchronous calls read a trailing 8-byte
 * function id and wrap it, together with the shared DispatchQueue, in a ReplyCallback, then return
 * 0 at once. The invocation handler is polled separately: it drains messages from that same queue
 * into a pending batch and copies them, behind a tag and a count, into the caller's buffer.
 * Synchronous results come back either as a double or through ResultWriter into a second result
 * buffer. Each read advances the buffer position, so decoding order must match the caller's write
 * order field by field.
 */
package com.belvezo.test_game;

import billing.BillingProgram;
import billing.ConnectionState;
import billing.FeatureType;
import billing.InAppMessageCategory;
import billing.ProductType;
import billing.SubscriptionReplacementMode;

import codec.ResultWriter;

import com.belvezo.test_game.records.GooglePlayBillingExternalLinkLaunchOptions;
import com.belvezo.test_game.records.GooglePlayBillingFlowOptions;
import com.belvezo.test_game.records.GooglePlayBillingInAppMessageOptions;
import com.belvezo.test_game.records.GooglePlayBillingInitOptions;
import com.belvezo.test_game.records.GooglePlayBillingProductDetailsParams;
import com.belvezo.test_game.records.GooglePlayBillingProductInput;
import com.belvezo.test_game.records.GooglePlayBillingResult;
import com.belvezo.test_game.records.GooglePlayBillingSubscriptionUpdateParams;

import java.util.Optional;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import util.Strings;

public abstract class GMGooglePlayBillingInternal extends NativeBridge {
    /**
     * The single bridged implementation that every entry point forwards to; each instance of this
     * class owns its own.
     */
    private final GMGooglePlayBillingKotlin __kotlin_instance = new GMGooglePlayBillingKotlin();
    /**
     * Shared by every ReplyCallback built here and drained by the invocation handler, so replies
     * from all asynchronous calls flow into one stream.
     */
    private final DispatchQueue __dispatch_queue = new DispatchQueue();

    /**
     * Decodes one product entry for the billing flow: product id, then an optional offer token (a
     * boolean presence flag followed by the string), then an optional subscription update block.
     * That block holds the old token, the new product id, a 4-aligned int replacement mode and an
     * optional original token. Launch billing flow calls this once per list element, so it must
     * leave the buffer at the start of the next element.
     */
    private static GooglePlayBillingProductDetailsParams readProductDetailsParams(final ByteBuffer __buffer) {
        final String __readProductId = BufferCodec.readString(__buffer);
        Optional<String> __readOfferToken = Optional.empty();
        if (BufferCodec.readBoolean(__buffer)) {
            final String __value = BufferCodec.readString(__buffer);
            __readOfferToken = Optional.of(__value);
        }
        Optional<GooglePlayBillingSubscriptionUpdateParams> __readSubscriptionUpdate = Optional.empty();
        if (BufferCodec.readBoolean(__buffer)) {
            final String __readOldPurchaseToken = BufferCodec.readString(__buffer);
            final String __readNewProductId = BufferCodec.readString(__buffer);
            SubscriptionReplacementMode __readReplacementMode;
            // Int fields sit on 4-byte boundaries in this layout, so the position is aligned
            // before getInt, as the writer laid them out.
            BufferCodec.align(__buffer, 4);
            final int __rawReplacementMode = __buffer.getInt();
            // Codes 0 to 6 map to modes; any other value, such as 7, throws and aborts the whole
            // decode.
            switch (__rawReplacementMode) {
            case 0:
                __readReplacementMode = SubscriptionReplacementMode.UnknownReplacementMode;
                break;
            case 1:
                __readReplacementMode = SubscriptionReplacementMode.WithTimeProration;
                break;
            case 2:
                __readReplacementMode = SubscriptionReplacementMode.ChargeProratedPrice;
                break;
            case 3:
                __readReplacementMode = SubscriptionReplacementMode.WithoutProration;
                break;
            case 4:
                __readReplacementMode = SubscriptionReplacementMode.ChargeFullPrice;
                break;
            case 5:
                __readReplacementMode = SubscriptionReplacementMode.Deferred;
                break;
            case 6:
                __readReplacementMode = SubscriptionReplacementMode.KeepExisting;
                break;
            default:
                throw new IllegalArgumentException(Strings.format(__rawReplacementMode, "Unknown GooglePlayBillingSubscriptionReplacementMode value: "));
            }
            // This optional token is read only inside the subscription update block, after the
            // replacement mode.
            Optional<String> __readOriginalPurchaseToken = Optional.empty();
            if (BufferCodec.readBoolean(__buffer)) {
                final String __value = BufferCodec.readString(__buffer);
                __readOriginalPurchaseToken = Optional.of(__value);
            }
            __readSubscriptionUpdate = Optional.of(new GooglePlayBillingSubscriptionUpdateParams(__readOldPurchaseToken, __readNewProductId, __readReplacementMode, __readOriginalPurchaseToken));
        }
        return new GooglePlayBillingProductDetailsParams(__readProductId, __readOfferToken, __readSubscriptionUpdate);
    }

    /**
     * Decodes one entry for a product details query: product id, a 4-aligned int type, then an
     * optional offer token. Unlike the replacement mode switch above, this leaves the mapping of
     * the raw int to ProductType.fromValue, so how an unknown type is handled depends on that
     * method.
     */
    private static GooglePlayBillingProductInput readProductInput(final ByteBuffer __buffer) {
        final String __readProductId = BufferCodec.readString(__buffer);
        ProductType __readType;
        BufferCodec.align(__buffer, 4);
        final int __rawType = __buffer.getInt();
        __readType = ProductType.fromValue(__rawType);
        Optional<String> __readOfferToken = Optional.empty();
        if (BufferCodec.readBoolean(__buffer)) {
            final String __value = BufferCodec.readString(__buffer);
            __readOfferToken = Optional.of(__value);
        }
        return new GooglePlayBillingProductInput(__readProductId, __readType, __readOfferToken);
    }

    /**
     * Called repeatedly by the caller to collect queued replies. If no batch is waiting, it moves
     * every queued message into the pending replies and bumps the count per message, returning 0
     * if there are still none. It returns a negative needed size if the caller's buffer is too
     * small, leaving the batch for the next call. Otherwise it writes a tag byte, a 2-aligned
     * short count and the reply bytes, resets the batch and returns the payload size.
     */
    public double __EXT_NATIVE__GMGooglePlayBilling_invocation_handler(final ByteBuffer __input_buffer, final double __input_size) {
        int __reply_size;
        PendingReplies __pending_replies = __dispatch_queue.replies;
        // The queue is drained only when the previous batch has been handed over. While a batch
        // waits for a bigger buffer, new messages stay queued, so the count keeps matching the
        // bytes held.
        if (__pending_replies.holder.buffer.position() == 0) {
            {
                PendingMessage __pending_message;
                while ((__pending_message = __dispatch_queue.queue.poll()) != null) {
                    __pending_replies.count++;
                    __pending_replies.add(__pending_message);
                }
            }
            if (__pending_replies.holder.buffer.position() == 0) {
                return 0;
            }
        }
        // Position of the holder buffer equals the number of reply bytes written so far.
        __reply_size = __pending_replies.holder.buffer.position();
        // A negative result tells the caller how many bytes the pending replies need, with the
        // 4 bytes of tag, padding and count written ahead of them.
        if (__reply_size + 4 > __input_buffer.remaining()) {
            // For example, 120 reply bytes need 124; a caller with 100 bytes remaining gets -124
            // and should call again with at least that much room.
            return -(double)(__reply_size + 4);
        }
        // The caller's buffer takes the codec's byte order before the header is written so the
        // count is readable on the other side.
        __input_buffer.order(BufferCodec.byteOrder);
        BufferCodec.align(__input_buffer, 1);
        __input_buffer.put(__pending_replies.tag);
        BufferCodec.align(__input_buffer, 2);
        __input_buffer.putShort(__pending_replies.count);
        final ByteBufferHolder __replies = __pending_replies.holder;
        // A read-only duplicate is flipped and read so the holder's own position is left alone
        // until the batch is fully copied.
        final ByteBuffer __buffer = __replies.buffer.asReadOnlyBuffer();
        ((Buffer) __buffer).flip();
        // Checked again after the tag and count were written.
        if (__buffer.remaining() > __input_buffer.remaining()) {
            throw new BufferOverflowException();
        }
        // Bytes are copied one at a time from the flipped view into the caller's buffer after the
        // header.
        while(__buffer.hasRemaining()) {
            __input_buffer.put(__buffer.get());
        }
        // Zeroing the count and clearing the holder marks the batch delivered, so the next call
        // drains the queue again.
        __pending_replies.count = 0;
        ((Buffer) __replies.buffer).clear();
        // Only the payload size is returned; the 4 header bytes are not counted.
        return __reply_size;
    }

    /**
     * Reads the header, the purchase token and the function id. The outcome arrives later through
     * the ReplyCallback and the shared queue; the returned 0 only means the call was dispatched.
     */
    public double __EXT_NATIVE__play_billing_acknowledge_purchase(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final String __readPurchaseToken = BufferCodec.readString(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        // The function id always comes after the other arguments and is aligned to 8 because it is
        // a long.
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_acknowledge_purchase(__readPurchaseToken, __replyCallback);

        return 0;
    }

    /**
     * Takes no buffer, since there is nothing to decode and no reply to route.
     */
    public double __EXT_NATIVE__play_billing_clear_products() {
        __kotlin_instance.play_billing_clear_products();
        return 0;
    }

    /**
     * Same layout as acknowledge: header, purchase token, then the 8-aligned function id.
     */
    public double __EXT_NATIVE__play_billing_consume_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final String __readPurchaseToken = BufferCodec.readString(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_consume_async(__readPurchaseToken, __replyCallback);

        return 0;
    }

    /**
     * The request carries only the header and the function id.
     */
    public double __EXT_NATIVE__play_billing_create_alternative_billing_only_reporting_details_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_create_alternative_billing_only_reporting_details_async(__replyCallback);

        return 0;
    }

    /**
     * A 4-aligned billing program int comes before the 8-aligned function id; the int is turned
     * into the enum by BillingProgram.fromValue.
     */
    public double __EXT_NATIVE__play_billing_create_billing_program_reporting_details_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        BillingProgram __readBillingProgram;
        BufferCodec.align(__input_buffer, 4);
        final int __raw__readBillingProgram = __input_buffer.getInt();
        __readBillingProgram = BillingProgram.fromValue(__raw__readBillingProgram);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_create_billing_program_reporting_details_async(__readBillingProgram, __replyCallback);

        return 0;
    }

    /**
     * Needs no arguments and no reply route.
     */
    public double __EXT_NATIVE__play_billing_end_connection() {
        __kotlin_instance.play_billing_end_connection();
        return 0;
    }

    /**
     * Header plus function id; the result comes back through the callback.
     */
    public double __EXT_NATIVE__play_billing_get_billing_choice_info_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_get_billing_choice_info_async(__replyCallback);

        return 0;
    }

    /**
     * Header plus function id; the config arrives through the callback.
     */
    public double __EXT_NATIVE__play_billing_get_config_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_get_config_async(__replyCallback);

        return 0;
    }

    /**
     * The state is written back into the input buffer: once the header is skipped, its int value
     * goes at the next 4-aligned position, so the caller reads the answer from the buffer it
     * passed in.
     */
    public double __EXT_NATIVE__play_billing_get_connection_state(final ByteBuffer __input_buffer, final double __input_size) {
        final ConnectionState __state = __kotlin_instance.play_billing_get_connection_state();
        BufferCodec.readHeader(__input_buffer);
        BufferCodec.align(__input_buffer, 4);
        __input_buffer.putInt(__state.value);
        return 0;
    }

    /**
     * Options are an outer presence flag followed by seven optional booleans, each a presence flag
     * then a value, in the order the record takes them. For example, the flags true, false, true,
     * true give an empty pending-purchases option and auto reconnection set to true.
     */
    public double __EXT_NATIVE__play_billing_init(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        Optional<GooglePlayBillingInitOptions> __readInitOptions = Optional.empty();
        if (BufferCodec.readBoolean(__input_buffer)) {
            Optional<Boolean> __readEnablePendingPurchases = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnablePendingPurchases = Optional.of(__value);
            }
            Optional<Boolean> __readEnableAutoReconnection = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableAutoReconnection = Optional.of(__value);
            }
            Optional<Boolean> __readEnableAlternativeBilling = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableAlternativeBilling = Optional.of(__value);
            }
            Optional<Boolean> __readEnableUserChoiceBilling = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableUserChoiceBilling = Optional.of(__value);
            }
            Optional<Boolean> __readEnableExternalOffers = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableExternalOffers = Optional.of(__value);
            }
            Optional<Boolean> __readEnableInAppMessaging = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableInAppMessaging = Optional.of(__value);
            }
            Optional<Boolean> __readEnableCrossFunctionalityEntitlements = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readEnableCrossFunctionalityEntitlements = Optional.of(__value);
            }
            __readInitOptions = Optional.of(new GooglePlayBillingInitOptions(__readEnablePendingPurchases, __readEnableAutoReconnection, __readEnableAlternativeBilling, __readEnableUserChoiceBilling, __readEnableExternalOffers, __readEnableInAppMessaging, __readEnableCrossFunctionalityEntitlements));
        }
        // The function id follows the options whether or not the options block was present.
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_init(__readInitOptions, __replyCallback);

        return 0;
    }

    /**
     * Header plus function id; availability arrives through the callback.
     */
    public double __EXT_NATIVE__play_billing_is_alternative_billing_only_available_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_is_alternative_billing_only_available_async(__replyCallback);

        return 0;
    }

    /**
     * A 4-aligned billing program int comes before the function id, as in the reporting details
     * call.
     */
    public double __EXT_NATIVE__play_billing_is_billing_program_available_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        BillingProgram __readBillingProgram;
        BufferCodec.align(__input_buffer, 4);
        final int __raw__readBillingProgram = __input_buffer.getInt();
        __readBillingProgram = BillingProgram.fromValue(__raw__readBillingProgram);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_is_billing_program_available_async(__readBillingProgram, __replyCallback);

        return 0;
    }

    /**
     * Synchronous: the feature type is decoded by an explicit switch over 0 to 8, and the result
     * is written into the separate result buffer rather than queued.
     */
    public double __EXT_NATIVE__play_billing_is_feature_supported(final ByteBuffer __input_buffer, final double __input_size, final ByteBuffer __result_buffer, final double __result_size) {
        BufferCodec.readHeader(__input_buffer);
        FeatureType __readFeatureType;
        BufferCodec.align(__input_buffer, 4);
        final int __rawFeatureType = __input_buffer.getInt();
        // Any code outside 0 to 8 throws before the Kotlin side is called.
        switch (__rawFeatureType) {
        case 0:
            __readFeatureType = FeatureType.AlternativeBillingOnly;
            break;
        case 1:
            __readFeatureType = FeatureType.BillingConfig;
            break;
        case 2:
            __readFeatureType = FeatureType.ExternalOffer;
            break;
        case 3:
            __readFeatureType = FeatureType.IncludeSuspendedSubscriptions;
            break;
        case 4:
            __readFeatureType = FeatureType.InAppMessaging;
            break;
        case 5:
            __readFeatureType = FeatureType.PriceChangeConfirmation;
            break;
        case 6:
            __readFeatureType = FeatureType.ProductDetails;
            break;
        case 7:
            __readFeatureType = FeatureType.Subscriptions;
            break;
        case 8:
            __readFeatureType = FeatureType.SubscriptionsUpdate;
            break;
        default:
            throw new IllegalArgumentException(Strings.format(__rawFeatureType, "Unknown GooglePlayBillingFeatureType value: "));
        }

        final GooglePlayBillingResult __result = __kotlin_instance.play_billing_is_feature_supported(__readFeatureType);
        // The result buffer's header is read first so the result is written right after it.
        BufferCodec.readHeader(__result_buffer);ResultWriter.write(new ByteBufferHolder(__result_buffer), __result);

        return 0;
    }

    /**
     * The boolean comes back directly as 1 or 0, with no buffer involved.
     */
    public double __EXT_NATIVE__play_billing_is_ready() {
        final boolean __result = __kotlin_instance.play_billing_is_ready();
        return __result ? 1 : 0;
    }

    /**
     * Reads a 4-aligned int count, then that many product detail entries, then an optional flow
     * options block. The result is written synchronously into the result buffer.
     */
    public double __EXT_NATIVE__play_billing_launch_billing_flow(final ByteBuffer __input_buffer, final double __input_size, final ByteBuffer __result_buffer, final double __result_size) {
        BufferCodec.readHeader(__input_buffer);
        List<GooglePlayBillingProductDetailsParams> __readProductList;
        BufferCodec.align(__input_buffer, 4);
        final int __countProductList = __input_buffer.getInt();
        // A count of zero yields an empty list; a negative count throws before any allocation.
        if (__countProductList < 0) { throw new IllegalStateException("negative list size"); }
        __readProductList = new ArrayList<>(__countProductList);
        for (int __i = 0; __i < __countProductList; __i++) {
            __readProductList.add(readProductDetailsParams(__input_buffer));
        }
        Optional<GooglePlayBillingFlowOptions> __readFlowOptions = Optional.empty();
        // Flow options: an optional balanced-billing boolean, then optional account and profile id
        // strings, each behind its own presence flag.
        if (BufferCodec.readBoolean(__input_buffer)) {
            Optional<Boolean> __readUseBalancedBilling = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final boolean __value = BufferCodec.readBoolean(__input_buffer);
                __readUseBalancedBilling = Optional.of(__value);
            }
            Optional<String> __readObfuscatedAccountId = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final String __value = BufferCodec.readString(__input_buffer);
                __readObfuscatedAccountId = Optional.of(__value);
            }
            Optional<String> __readObfuscatedProfileId = Optional.empty();
            if (BufferCodec.readBoolean(__input_buffer)) {
                final String __value = BufferCodec.readString(__input_buffer);
                __readObfuscatedProfileId = Optional.of(__value);
            }
            __readFlowOptions = Optional.of(new GooglePlayBillingFlowOptions(__readUseBalancedBilling, __readObfuscatedAccountId, __readObfuscatedProfileId));
        }

        final GooglePlayBillingResult __result = __kotlin_instance.play_billing_launch_billing_flow(__readProductList, __readFlowOptions);
        BufferCodec.readHeader(__result_buffer);ResultWriter.write(new ByteBufferHolder(__result_buffer), __result);

        return 0;
    }

    /**
     * The only launch option is a 4-aligned billing program, which is wrapped in the options
     * record before the function id is read.
     */
    public double __EXT_NATIVE__play_billing_launch_external_link(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        BillingProgram __readBillingProgram;
        BufferCodec.align(__input_buffer, 4);
        final int __rawBillingProgram = __input_buffer.getInt();
        __readBillingProgram = BillingProgram.fromValue(__rawBillingProgram);
        final GooglePlayBillingExternalLinkLaunchOptions __readLaunchOptions = new GooglePlayBillingExternalLinkLaunchOptions(__readBillingProgram);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_launch_external_link(__readLaunchOptions, __replyCallback);

        return 0;
    }

    /**
     * A 4-aligned count is followed by that many product inputs, each decoded by readProductInput,
     * then the function id.
     */
    public double __EXT_NATIVE__play_billing_query_product_details_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        List<GooglePlayBillingProductInput> __readProducts;
        BufferCodec.align(__input_buffer, 4);
        final int __countProducts = __input_buffer.getInt();
        // Rejects a negative count before the list is sized with it.
        if (__countProducts < 0) { throw new IllegalStateException("negative list size"); }
        __readProducts = new ArrayList<>(__countProducts);
        for (int __i = 0; __i < __countProducts; __i++) {
            __readProducts.add(readProductInput(__input_buffer));
        }
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_query_product_details_async(__readProducts, __replyCallback);

        return 0;
    }

    /**
     * The product type int is followed by a bare boolean with no presence flag, then the 8-aligned
     * function id.
     */
    public double __EXT_NATIVE__play_billing_query_purchases_async(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        ProductType __readType;
        BufferCodec.align(__input_buffer, 4);
        final int __rawType = __input_buffer.getInt();
        __readType = ProductType.fromValue(__rawType);
        final boolean __readIncludeSuspendedSubscriptions = BufferCodec.readBoolean(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_query_purchases_async(__readType, __readIncludeSuspendedSubscriptions, __replyCallback);

        return 0;
    }

    /**
     * Header plus function id; the dialog outcome arrives through the callback.
     */
    public double __EXT_NATIVE__play_billing_show_alternative_billing_only_information_dialog(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_show_alternative_billing_only_information_dialog(__replyCallback);

        return 0;
    }

    /**
     * Reads a 4-aligned billing program, then the function id.
     */
    public double __EXT_NATIVE__play_billing_show_billing_program_information_dialog(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        BillingProgram __readBillingProgram;
        BufferCodec.align(__input_buffer, 4);
        final int __rawBillingProgram = __input_buffer.getInt();
        __readBillingProgram = BillingProgram.fromValue(__rawBillingProgram);
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        __kotlin_instance.play_billing_show_billing_program_information_dialog(__readBillingProgram, __replyCallback);

        return 0;
    }

    /**
     * Returns an immediate result through the result buffer and also registers a callback for a
     * later reply. Options are a presence flag, then a count and that many category codes, read
     * with BufferCodec.readInt rather than align plus getInt.
     */
    public double __EXT_NATIVE__play_billing_show_in_app_messages(final ByteBuffer __input_buffer, final double __input_size, final ByteBuffer __result_buffer, final double __result_size) {
        BufferCodec.readHeader(__input_buffer);
        Optional<GooglePlayBillingInAppMessageOptions> __readInAppMessageOptions = Optional.empty();
        if (BufferCodec.readBoolean(__input_buffer)) {
            ArrayList<InAppMessageCategory> __readInAppMessageCategories;
            final int __countInAppMessageCategories = BufferCodec.readInt(__input_buffer);
            // Guards the list capacity against a negative count.
            if (__countInAppMessageCategories < 0) { throw new IllegalStateException("negative list size"); }
            __readInAppMessageCategories = new ArrayList<>(__countInAppMessageCategories);
            for (int __i = 0; __i < __countInAppMessageCategories; __i++) {
                InAppMessageCategory __v;
                final int __raw__v = BufferCodec.readInt(__input_buffer);
                // Codes 0 to 2 map to categories; any other code throws partway through the list.
                switch (__raw__v) {
                case 0:
                    __v = InAppMessageCategory.Unknown;
                    break;
                case 1:
                    __v = InAppMessageCategory.SubscriptionUpdate;
                    break;
                case 2:
                    __v = InAppMessageCategory.PriceChange;
                    break;
                default:
                    throw new IllegalArgumentException(Strings.format(__raw__v, "Unknown GooglePlayBillingInAppMessageCategory value: "));
                }
                __readInAppMessageCategories.add(__v);
            }
            __readInAppMessageOptions = Optional.of(new GooglePlayBillingInAppMessageOptions(__readInAppMessageCategories));
        }
        final DispatchQueue __replyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readFuncId = __input_buffer.getLong();
        final ReplyCallback __replyCallback = new ReplyCallback(__readFuncId, __replyQueue);

        // The immediate result goes to the result buffer, while anything sent later through the
        // callback reaches the shared queue.
        final GooglePlayBillingResult __result = __kotlin_instance.play_billing_show_in_app_messages(__readInAppMessageOptions, __replyCallback);
        BufferCodec.readHeader(__result_buffer);ResultWriter.write(new ByteBufferHolder(__result_buffer), __result);

        return 0;
    }

    /**
     * Reads two 8-aligned function ids, connected first and then disconnected. Each becomes its
     * own ReplyCallback on the shared queue, so both events reach the caller through the
     * invocation handler.
     */
    public double __EXT_NATIVE__play_billing_start_connection(final ByteBuffer __input_buffer, final double __input_size) {
        BufferCodec.readHeader(__input_buffer);
        final DispatchQueue __connectedReplyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readOnConnected = __input_buffer.getLong();
        final ReplyCallback __connectedReplyCallback = new ReplyCallback(__readOnConnected, __connectedReplyQueue);
        final DispatchQueue __disconnectedReplyQueue = __dispatch_queue;
        BufferCodec.align(__input_buffer, 8);
        final long __readOnDisconnected = __input_buffer.getLong();
        final ReplyCallback __disconnectedReplyCallback = new ReplyCallback(__readOnDisconnected, __disconnectedReplyQueue);

        __kotlin_instance.play_billing_start_connection(__connectedReplyCallback, __disconnectedReplyCallback);

        return 0;
    }
}
