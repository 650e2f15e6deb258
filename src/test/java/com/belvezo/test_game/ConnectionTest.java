/*
 * Drives the connection entry points through Runner on Robolectric and checks what the runner
 * would see. The connection state, the ready flag, feature support and the config reply are each
 * tested. Replies are collected with runner.replies(), and PlayStore's static state lets one call
 * disconnect every client at once. The asserted states read as 0 before connecting, 1 while
 * connecting, 2 when connected and 3 after the connection is ended.
 */
package com.belvezo.test_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.PlayStore;

import java.nio.ByteBuffer;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Init, start and end connection, ready, connection state, features and config.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Result codes as they appear in the replies and result buffers asserted below.
     */
    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int FEATURE_NOT_SUPPORTED = -2;

    /**
     * Passes the feature as one i32 argument; the entry writes its answer into a separate result
     * buffer, and only the code is read back.
     */
    private static int feature(final Runner runner, final int feature) {
        final ByteBuffer result = Runner.resultBuffer();
        runner.extension.__EXT_NATIVE__play_billing_is_feature_supported(Runner.args().i32(feature).buffer, 0, result, 0);
        return Runner.result(result).code();
    }

    /**
     * Pre-fills the int slot with -9, which is no state, so the assertion fails if the entry
     * leaves the slot untouched; the entry writes the state at offset 4, after the one-byte tag
     * padded to 4.
     */
    private static int state(final Runner runner) {
        final ByteBuffer buffer = Runner.args().i32(-9).buffer;
        runner.extension.__EXT_NATIVE__play_billing_get_connection_state(buffer, 0);
        return buffer.getInt(4);
    }

    @Test
    public void initOptionsReachTheClient() {
        // alternative billing only (feature 0) and external offers (feature 2)
        final Runner enabled = Runner.connected(true, true, true, true, true, false, false);
        assertEquals(OK, feature(enabled, 0));
        assertEquals(OK, feature(enabled, 2));
        final Runner defaults = Runner.connected();
        assertEquals(FEATURE_NOT_SUPPORTED, feature(defaults, 0));
        assertEquals(FEATURE_NOT_SUPPORTED, feature(defaults, 2));
        // auto reconnection: the enabled client connects again after the service went away
        PlayStore.disconnect();
        // A single disconnect reaches both clients: the one built with auto reconnection is back
        // at 2, while the default client drops to 0.
        assertEquals(2, state(enabled));
        assertEquals(0, state(defaults));
    }

    @Test
    public void connectGivesOkAndConnectedAndReportsAServiceDisconnect() {
        final Runner runner = new Runner();
        // Init without starting the connection, so the state starts at 0.
        runner.extension.__EXT_NATIVE__play_billing_init(Runner.args().bool(false).id(Runner.INIT).buffer, 0);
        assertEquals(0, state(runner));
        runner.extension.__EXT_NATIVE__play_billing_start_connection(Runner.args().id(Runner.CONNECTED).id(Runner.DISCONNECTED).buffer, 0);
        // The state is 1 right after the call and reads 2 only once the CONNECTED reply has been
        // collected.
        assertEquals(1, state(runner));
        Runner.Reader reply = runner.replies();
        assertEquals(Runner.CONNECTED, reply.id());
        assertEquals(OK, reply.code());
        assertEquals(2, state(runner));
        // The ready flag comes back as a double, hence the delta of 0.
        assertEquals(1, runner.extension.__EXT_NATIVE__play_billing_is_ready(), 0);
        PlayStore.disconnect();
        reply = runner.replies();
        // The disconnect arrives as a one-message batch that carries only its id; the payload is
        // fully consumed once the id has been read.
        assertEquals(1, reply.count);
        assertEquals(Runner.DISCONNECTED, reply.id());
        assertEquals(reply.payload.limit(), reply.payload.position());
        assertEquals(0, runner.extension.__EXT_NATIVE__play_billing_is_ready(), 0);
    }

    @Test
    public void endGivesClosedAndNotReady() {
        final Runner runner = Runner.connected();
        // Ending the connection moves the state to 3 and queues no reply, so replies() comes back
        // null.
        runner.extension.__EXT_NATIVE__play_billing_end_connection();
        assertEquals(3, state(runner));
        assertEquals(0, runner.extension.__EXT_NATIVE__play_billing_is_ready(), 0);
        assertNull(runner.replies());
    }

    @Test
    public void supportedAndUnsupportedFeature() {
        final Runner runner = Runner.connected();
        // In this setup feature 7 is supported and feature 5 is not.
        assertEquals(OK, feature(runner, 7));
        assertEquals(FEATURE_NOT_SUPPORTED, feature(runner, 5));
    }

    @Test
    public void configBeforeAndAfterConnecting() {
        final Runner runner = new Runner();
        runner.extension.__EXT_NATIVE__play_billing_init(Runner.args().bool(false).id(Runner.INIT).buffer, 0);
        // Asked before connecting, config still replies, but with SERVICE_DISCONNECTED and no
        // country.
        runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(5).buffer, 0);
        Runner.Reader reply = runner.replies();
        assertEquals(5, reply.id());
        assertEquals(SERVICE_DISCONNECTED, reply.code());
        assertEquals(Optional.empty(), reply.opt(reply::str));
        runner.extension.__EXT_NATIVE__play_billing_start_connection(Runner.args().id(Runner.CONNECTED).id(Runner.DISCONNECTED).buffer, 0);
        // Drains the CONNECTED reply so the next replies() call holds only the config reply.
        runner.replies();
        runner.extension.__EXT_NATIVE__play_billing_get_config_async(Runner.args().id(6).buffer, 0);
        reply = runner.replies();
        assertEquals(6, reply.id());
        assertEquals(OK, reply.code());
        assertEquals(Optional.of("US"), reply.opt(reply::str));
    }
}
