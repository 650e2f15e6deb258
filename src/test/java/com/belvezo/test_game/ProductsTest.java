/*
 * Drives the extension's product-query, billing-flow, purchase-query, acknowledge, consume and
 * in-app-message entry points through Runner against the stubbed client and its catalogue. Each
 * reply is decoded field by field. Each test gets a freshly connected runner, and PlayStore.reset
 * runs before it. Purchases come from JSON given to PlayStore.own. The asynchronous calls are read
 * back with runner.replies or runner.call, and the synchronous ones through a result buffer.
 */
package com.belvezo.test_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.PlayStore;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Product details, the billing flow, purchases, acknowledge, consume and in-app messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * The purchase comes back with purchaseTime 1700000000000 read as the double 1.7e12 and a
     * quantity of 2, and this exact string appears again as its original JSON. Its token "owned"
     * is what the acknowledge and consume tests use.
     */
    private static final String OWNED = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.belvezo.test_game\",\"productIds\":[\"gold_coins\"],"
        + "\"purchaseTime\":1700000000000,\"purchaseState\":1,\"purchaseToken\":\"owned\",\"quantity\":2,\"developerPayload\":\"dp\","
        + "\"obfuscatedAccountId\":\"acc\"}";
    /**
     * It lacks orderId, packageName and purchaseTime, so its reply shows Optional.empty, "" and
     * 0.0 for them. Being suspended, it is listed only when suspended subscriptions are asked for,
     * and its pendingPurchaseUpdate is decoded as the last field.
     */
    private static final String SUSPENDED = "{\"productIds\":[\"vip_monthly\"],\"purchaseToken\":\"suspended\",\"isSuspended\":true,"
        + "\"autoRenewing\":true,\"acknowledged\":true,\"pendingPurchaseUpdate\":{\"purchaseToken\":\"next\",\"productIds\":[\"vip_monthly\"]}}";

    /**
     * JUnit builds a new test instance for each test method, so every test starts with its own
     * connected extension.
     */
    private final Runner runner = Runner.connected();

    @Before
    public void emptyPlayAccount() {
        PlayStore.reset();
    }

    /**
     * Takes id/type pairs as strings and writes the count first, then for each pair the id, the
     * type as an i32 and a false flag, then callback id 5. For example ("gold_coins", "0") writes
     * count 1. Once id 5 and code 0 are checked, the returned reader stands at the product list.
     */
    private Runner.Reader query(final String... idsAndTypes) {
        final Runner.Args args = Runner.args().i32(idsAndTypes.length / 2);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            args.str(idsAndTypes[i]).i32(Integer.parseInt(idsAndTypes[i + 1])).bool(false);
        }
        runner.extension.__EXT_NATIVE__play_billing_query_product_details_async(args.id(5).buffer, 0);
        final Runner.Reader reply = runner.replies();
        assertEquals(5, reply.id());
        assertEquals(0, reply.code());
        return reply;
    }

    private List<List<Object>> purchases(final int type, final boolean includeSuspended, final int code) {
        final Runner.Reader reply = runner.call("query_purchases_async", Runner.args().i32(type).bool(includeSuspended));
        assertEquals(code, reply.code());
        return reply.list(reply::purchase);
    }

    @Test
    public void queryOfTwoKnownIdsAndOneUnknown() {
        // dragon_egg is not in the catalogue, so it lands in the second, unfetched list rather
        // than among the products.
        final Runner.Reader reply = query("gold_coins", "0", "vip_monthly", "1", "dragon_egg", "0");
        assertEquals("[[gold_coins, Gold Coins, A pouch of 100 gold coins., Gold Coins (Test Game), 0, [[$0.99, 990000.0, USD, "
            + "Optional[[]], Optional[gold_coins-offer], [], Optional.empty, Optional[[5, 3]], Optional.empty, Optional.empty, "
            + "Optional.empty, Optional.empty, Optional[20]]], []], [vip_monthly, VIP Monthly, Double rewards every day., "
            + "VIP Monthly (Test Game), 1, [], [[$4.99, 4990000.0, USD, Optional[[intro]], Optional[vip_monthly-intro], "
            + "[[$0.99, 990000.0, USD, 1, P1M, 2], [$4.99, 4990000.0, USD, 0, P1M, 1]], Optional.empty, Optional.empty, "
            + "Optional[[12, 12]], Optional[monthly], Optional[[$0.99, 990000.0, USD, 1, P1M, 2]], Optional.empty, Optional.empty]]]]",
            reply.list(reply::product).toString());
        // Each unfetched product is read as its id, the type it was queried with and a status
        // code.
        assertEquals(List.of(List.of("dragon_egg", 0, 2)), reply.list(() -> List.of(reply.str(), reply.i32(), reply.i32())));
        // A second query on the same runner shows that the rental offer fields come back in their
        // own optional slots.
        final Runner.Reader rental = query("season_pass", "0");
        assertEquals("[season_pass, Season Pass, Next season's levels, rented for a month., Season Pass (Test Game), 0, [[$4.99, "
            + "4990000.0, USD, Optional[[]], Optional[season_pass-offer], [], Optional[[1.7987616E12, 1.7986752E12]], Optional.empty, "
            + "Optional.empty, Optional.empty, Optional.empty, Optional[[P1M, Optional[P7D]]], Optional.empty]], []]",
            rental.list(rental::product).get(0).toString());
    }

    /**
     * The flow call is synchronous, so its response code is read from the result buffer; the
     * purchase update arrives separately as a queued reply.
     */
    private int launch(final String productId) {
        final ByteBuffer result = Runner.resultBuffer();
        // the product with its offer and a subscription update, then all three flow options
        runner.extension.__EXT_NATIVE__play_billing_launch_billing_flow(Runner.args().i32(1).str(productId).bool(true).str("offer")
            .bool(true).str("old").str("vip_yearly").i32(4).bool(true).str("original")
            .bool(true).bool(true).bool(true).bool(true).str("acc").bool(true).str("profile").buffer, 0, result, 0);
        return Runner.result(result).code();
    }

    @Test
    public void flowForAQueriedProductEndsUnpaid() {
        query("vip_monthly", "1");
        // The stub ends every flow unpaid, so the launch itself succeeds while the update carries
        // code 1.
        assertEquals(0, launch("vip_monthly"));
        final Runner.Reader update = runner.replies();
        // Purchase updates are delivered under the callback id given at init, not under an id of
        // the launch call.
        assertEquals(Runner.INIT, update.id());
        assertEquals(1, update.code());
        assertEquals(List.of(), update.list(update::purchase));
    }

    @Test
    public void flowForAClearedProductIsAnError() {
        query("gold_coins", "0");
        runner.extension.__EXT_NATIVE__play_billing_clear_products();
        // Once the products are cleared, the launch fails with 5 and queues no purchase update.
        assertEquals(5, launch("gold_coins"));
        assertNull(runner.replies());
    }

    @Test
    public void purchasesOfEachType() throws Exception {
        assertEquals(List.of(), purchases(0, false, 0));
        PlayStore.own(OWNED);
        PlayStore.own(SUSPENDED);
        // Field 7, acknowledged, starts false here; the acknowledge test checks that it flips.
        assertEquals(List.of(List.of(Optional.of("GPA.1"), "com.belvezo.test_game", 1.7e12, "owned", List.of("gold_coins"), OWNED, false,
            false, 1, 2, "dp", false, Optional.of(List.of(Optional.of("acc"), Optional.empty())), Optional.empty())), purchases(0, false, 0));
        // The only subscription owned is suspended, so it is left out unless includeSuspended is
        // true.
        assertEquals(List.of(), purchases(1, false, 0));
        assertEquals(List.of(List.of(Optional.empty(), "", 0.0, "suspended", List.of("vip_monthly"), SUSPENDED, true, true, 1, 1, "",
            true, Optional.empty(), Optional.of(List.of("next", List.of("vip_monthly"))))), purchases(1, true, 0));
        runner.extension.__EXT_NATIVE__play_billing_end_connection();
        // After end_connection the query still replies, with -1 and no purchases.
        assertEquals(List.of(), purchases(0, false, -1));
    }

    @Test
    public void acknowledgeAndConsumeOfOwnedAndUnknownTokens() throws Exception {
        PlayStore.own(OWNED);
        // A token no purchase holds is refused with 8 before the owned one is tried.
        assertEquals(8, runner.call("acknowledge_purchase", Runner.args().str("unknown")).code());
        assertEquals(0, runner.call("acknowledge_purchase", Runner.args().str("owned")).code());
        assertEquals(true, purchases(0, false, 0).get(0).get(7));
        Runner.Reader reply = runner.call("consume_async", Runner.args().str("owned"));
        assertEquals(0, reply.code());
        // The consume reply echoes the token whether or not the consume succeeded.
        assertEquals("owned", reply.str());
        assertEquals(List.of(), purchases(0, false, 0));
        // The first consume removed the purchase, so consuming the same token again is refused
        // with 8.
        reply = runner.call("consume_async", Runner.args().str("owned"));
        assertEquals(8, reply.code());
        assertEquals("owned", reply.str());
    }

    @Test
    public void inAppMessagesWithAndWithoutOptions() {
        // One argument set has no options; the other has options holding a list of two values, 0
        // and 1.
        for (final Runner.Args args : List.of(Runner.args().bool(false), Runner.args().bool(true).i32(2).i32(0).i32(1))) {
            final ByteBuffer result = Runner.resultBuffer();
            runner.extension.__EXT_NATIVE__play_billing_show_in_app_messages(args.id(6).buffer, 0, result, 0);
            assertEquals(0, Runner.result(result).code());
            final Runner.Reader reply = runner.replies();
            assertEquals(6, reply.id());
            // Both cases end with response 0 and no string, as the stub has no message to show.
            assertEquals(List.of(0, Optional.empty()), List.of(reply.i32(), reply.opt(reply::str)));
        }
    }
}
