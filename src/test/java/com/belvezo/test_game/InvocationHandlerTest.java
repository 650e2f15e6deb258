/*
 * Checks how queued replies reach the runner and how malformed arguments are rejected. The
 * invocation handler writes a tag and count followed by the payload into the runner's buffer. On
 * success it returns the payload size and clears the batch; when the buffer is too small it
 * returns minus the full size and keeps the batch. The last two tests show that bad enum values
 * and negative list counts throw instead of being read.
 */
package com.belvezo.test_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies are handed to the runner, and the read rules that every entry point rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class InvocationHandlerTest {
    @Test
    public void nothingQueuedGivesZero() {
        // With nothing queued, replies() is null.
        assertNull(new Runner().replies());
    }

    @Test
    public void queuedRepliesGiveTagCountPayloadAndItsSize() {
        // Two replies are queued before any hand-over, so they arrive together as one batch of 2.
        final Runner runner = Runner.connected();
        runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(7).buffer, 0);
        runner.extension.__EXT_NATIVE__play_billing_consume_async(Runner.args().str("tok").id(8).buffer, 0);
        final ByteBuffer buffer = ByteBuffer.allocate(256);
        // config: id, result (code, flag, "", sub), flag, "US"; consume: id, result with its message, "tok".
        final double size = runner.extension.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(buffer, 256);
        final Runner.Reader replies = Runner.batch(buffer, (int) size);
        // The same tag 1 that PendingReplies puts ahead of every batch.
        assertEquals(1, replies.tag);
        assertEquals(2, replies.count);
        assertEquals(7, replies.id());
        assertEquals(List.of(0, Optional.of(""), 0), replies.result());
        assertEquals(Optional.of("US"), replies.opt(replies::str));
        assertEquals(8, replies.id());
        assertEquals(8, replies.code());
        assertEquals("tok", replies.str());
        // The returned size is exactly the number of payload bytes read back.
        assertEquals(replies.payload.position(), size, 0);
        // A successful hand-over empties the batch, so the next call finds nothing.
        assertNull(runner.replies());
    }

    @Test
    public void aBatchLargerThanItsFirstBufferArrivesWhole() {
        final Runner runner = Runner.connected();
        // A hundred config replies of 24 bytes each make 2400 payload bytes, more than the 1024
        // bytes that PendingReplies allocates at first.
        for (int id = 100; id < 200; id++) {
            runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(id).buffer, 0);
        }
        final Runner.Reader replies = runner.replies();
        assertEquals(100, replies.count);
        for (int id = 100; id < 200; id++) {
            // The replies keep their queuing order, ids 100 through 199.
            assertEquals(List.of(id, 0, Optional.of("US")), List.of((int) replies.id(), replies.code(), replies.opt(replies::str)));
        }
    }

    @Test
    public void tooSmallBufferGivesMinusTheSizeAndKeepsTheBatch() {
        final Runner runner = Runner.connected();
        runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(7).buffer, 0);
        // The 24-byte payload fits, but the 4-byte tag and count ahead of it don't.
        assertEquals(-28, runner.extension.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(ByteBuffer.allocate(24), 24), 0);
        // Reply 9 is queued after the failed hand-over, while reply 7 is still held.
        runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(9).buffer, 0);
        final ByteBuffer retry = ByteBuffer.allocate(28);
        // The retry returns 24, the payload size alone, even though the buffer holds 28 with the
        // header.
        assertEquals(24, runner.extension.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(retry, 28), 0);
        final Runner.Reader replies = Runner.batch(retry, 24);
        assertEquals(1, replies.count);
        assertEquals(7, replies.id());
        // Reply 9 was not merged into the kept batch; it arrives in the next one.
        assertEquals(9, runner.replies().id());
    }

    @Test
    public void unknownEnumValuesThrow() {
        final GMGooglePlayBilling extension = Runner.connected().extension;
        // Feature 9 is outside the known values.
        assertThrows(IllegalArgumentException.class,
            () -> extension.__EXT_NATIVE__play_billing_is_feature_supported(Runner.args().i32(9).buffer, 0, Runner.resultBuffer(), 0));
        assertThrows(IllegalArgumentException.class,
            () -> extension.__EXT_NATIVE__play_billing_query_purchases_async(Runner.args().i32(2).bool(false).id(5).buffer, 0));
        assertThrows(IllegalArgumentException.class, () -> extension.__EXT_NATIVE__play_billing_show_in_app_messages(
            Runner.args().bool(true).i32(1).i32(3).id(5).buffer, 0, Runner.resultBuffer(), 0));
    }

    @Test
    public void negativeListCountThrows() {
        final GMGooglePlayBilling extension = Runner.connected().extension;
        // A count of -1 is rejected before any item is read.
        assertThrows(IllegalStateException.class,
            () -> extension.__EXT_NATIVE__play_billing_query_product_details_async(Runner.args().i32(-1).id(5).buffer, 0));
        assertThrows(IllegalStateException.class,
            () -> extension.__EXT_NATIVE__play_billing_launch_billing_flow(Runner.args().i32(-1).bool(false).buffer, 0, Runner.resultBuffer(), 0));
    }
}
