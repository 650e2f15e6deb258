/*
 * Plays the runner's side of a whole session against the extension and prints each result instead
 * of asserting on it. Asynchronous entries go through call, which invokes the entry by name and
 * then drains the queued replies. Synchronous entries go through sync, which prints the result
 * buffer and then drains any purchase updates. Each reply is read strictly in order: the id first,
 * then the result, then the fields supplied by the per-call reader function. A reader that reads
 * too much or too little therefore shifts every later message in the batch.
 */
package com.belvezo.test_game;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: the runner's part, call by call, printing every reply. Run it with
 * mvn -q test -Dtest=GMGooglePlayBillingExample
 */
@RunWith(RobolectricTestRunner.class)
public class GMGooglePlayBillingExample {
    /**
     * One runner and its extension are shared by every step, so the connection state carries from
     * each call into the next.
     */
    private final Runner runner = new Runner();
    private final GMGooglePlayBilling extension = runner.extension;

    /** Drains the invocation handler and prints each reply: its callback id, its result and the rest. */
    private void drain(final String call, final Function<Runner.Reader, Object> rest) {
        // replies is null when nothing is queued, and the loop then prints nothing.
        final Runner.Reader replies = runner.replies();
        for (int i = 0; replies != null && i < replies.count; i++) {
            final long id = replies.id();
            // The DISCONNECTED reply carries no result or fields, so nothing beyond its id is read
            // for it.
            System.out.println(call + " -> callback " + id + ": " + (id == Runner.DISCONNECTED ? "" : result(replies) + " " + rest.apply(replies)));
        }
    }

    private static String result(final Runner.Reader reader) {
        // Element 0 is the code and element 1 an Optional message; an absent message prints as
        // empty quotes.
        final List<Object> result = reader.result();
        return "code " + result.get(0) + " \"" + ((Optional<?>) result.get(1)).map(Object::toString).orElse("") + "\"";
    }

    private void call(final String entry, final Runner.Args args, final Function<Runner.Reader, Object> rest) {
        runner.invoke(entry, args);
        drain(entry, rest);
    }

    private void sync(final String call, final ByteBuffer result) {
        System.out.println(call + " -> " + result(Runner.result(result)));
        // Any purchase updates queued by the synchronous call are printed as a list of purchases.
        drain("purchases update", reader -> reader.list(reader::purchase));
    }

    private void status() {
        // An empty args buffer; the entry writes the state int at offset 4, which is read back
        // below.
        final ByteBuffer state = Runner.args().buffer;
        extension.__EXT_NATIVE__play_billing_get_connection_state(state, 0);
        System.out.println("is_ready -> " + extension.__EXT_NATIVE__play_billing_is_ready() + ", get_connection_state -> " + state.getInt(4));
    }

    @Test
    public void run() {
        // pending purchases, auto reconnection, alternative billing only, user choice billing, external offers
        extension.__EXT_NATIVE__play_billing_init(Runner.args().bool(true).bool(true).bool(true).bool(true).bool(true).bool(true).bool(true)
            .bool(true).bool(true).bool(true).bool(true).bool(false).bool(false).id(Runner.INIT).buffer, 0);
        status();
        extension.__EXT_NATIVE__play_billing_start_connection(Runner.args().id(Runner.CONNECTED).id(Runner.DISCONNECTED).buffer, 0);
        drain("start_connection", reader -> "");
        status();
        // Feature 7 and then feature 5, each printed as one synchronous result.
        for (final int feature : new int[]{7, 5}) {
            final ByteBuffer result = Runner.resultBuffer();
            extension.__EXT_NATIVE__play_billing_is_feature_supported(Runner.args().i32(feature).buffer, 0, result, 0);
            sync("is_feature_supported(" + feature + ")", result);
        }
        call("get_config_async", Runner.args(), reader -> "country " + reader.opt(reader::str));

        // The count 5 has to match the entries written after it: four type-0 products in the loop
        // plus vip_monthly with type 1. Each entry is a string, an i32 and a bool.
        final Runner.Args products = Runner.args().i32(5);
        for (final String product : new String[]{"gold_coins", "no_ads", "season_pass", "dragon_egg"}) {
            products.str(product).i32(0).bool(false);
        }
        call("query_product_details_async", products.str("vip_monthly").i32(1).bool(false), reader -> {
            final StringBuilder text = new StringBuilder();
            // Prints elements 0 and 3 of each product, then the first element of every offer in
            // the two lists at elements 5 and 6.
            for (final List<Object> product : reader.list(reader::product)) {
                text.append("\n  ").append(product.get(0)).append(": ").append(product.get(3));
                for (final Object offers : List.of(product.get(5), product.get(6))) {
                    ((List<?>) offers).forEach(offer -> text.append(", ").append(((List<?>) offer).get(0)));
                }
            }
            // Each unfetched product is read as a string followed by two ints.
            return text.append("\n  unfetched: ").append(reader.list(() -> reader.str() + " " + reader.i32() + " " + reader.i32()));
        });
        // Launches the same product twice, calling clear_products after each launch, so the second
        // result shows the flow after the first clear.
        for (int i = 0; i < 2; i++) {
            final ByteBuffer result = Runner.resultBuffer();
            extension.__EXT_NATIVE__play_billing_launch_billing_flow(Runner.args().i32(1).str("gold_coins").bool(true).str("gold_coins-offer")
                .bool(false).bool(false).buffer, 0, result, 0);
            sync("launch_billing_flow", result);
            extension.__EXT_NATIVE__play_billing_clear_products();
        }
        for (final int type : new int[]{0, 1}) {
            // Purchase types 0 and 1 in turn; element 3 of each purchase is printed.
            call("query_purchases_async", Runner.args().i32(type).bool(true), reader -> "tokens " + reader.list(() -> reader.purchase().get(3)));
        }
        call("acknowledge_purchase", Runner.args().str("unknown-token"), reader -> "");
        call("consume_async", Runner.args().str("unknown-token"), reader -> "token " + reader.str());
        // This entry returns a synchronous result and also queues its message reply, which is read
        // directly here rather than through drain.
        final ByteBuffer messages = Runner.resultBuffer();
        extension.__EXT_NATIVE__play_billing_show_in_app_messages(Runner.args().bool(false).id(6).buffer, 0, messages, 0);
        System.out.println("show_in_app_messages -> " + result(Runner.result(messages)));
        final Runner.Reader message = runner.replies();
        System.out.println("in-app message -> callback " + message.id() + ": code " + message.i32() + " token " + message.opt(message::str));

        call("get_billing_choice_info_async", Runner.args(), reader -> reader.opt(() -> List.of(reader.i32(), reader.bool())));
        call("is_alternative_billing_only_available_async", Runner.args(), reader -> "");
        call("create_alternative_billing_only_reporting_details_async", Runner.args(), reader -> reader.opt(() -> List.of(reader.opt(reader::i32), reader.str())));
        call("show_alternative_billing_only_information_dialog", Runner.args(), reader -> "");
        // Programs 3 and 1 each go through the same four calls, in this order.
        for (final int program : new int[]{3, 1}) {
            call("is_billing_program_available_async", Runner.args().i32(program), reader -> List.of(reader.i32(), reader.opt(() -> List.of(reader.i32(), reader.bool()))));
            call("create_billing_program_reporting_details_async", Runner.args().i32(program), reader -> reader.opt(() -> List.of(reader.opt(reader::i32), reader.str())));
            call("show_billing_program_information_dialog", Runner.args().i32(program), reader -> "");
            call("launch_external_link", Runner.args().i32(program), reader -> "");
        }
        // Ends the connection and prints the status that follows.
        extension.__EXT_NATIVE__play_billing_end_connection();
        status();
    }
}
