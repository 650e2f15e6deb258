package com.belvezo.test_game;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The GameMaker runner's part: it starts the runner activity, loads the extension, writes the
 * argument buffers of the calls and decodes the replies of the invocation handler.
 */
final class Runner {
    static final long INIT = 1;
    static final long CONNECTED = 2;
    static final long DISCONNECTED = 3;

    final GMGooglePlayBilling extension;

    Runner() {
        Robolectric.buildActivity(RunnerActivity.class).setup();
        extension = new GMGooglePlayBilling();
    }

    /**
     * Inits with the seven options (null: absent; no options: none at all), connects and drains
     * the connected reply.
     */
    static Runner connected(final Boolean... options) {
        final Runner runner = new Runner();
        final Args init = args().bool(options.length > 0);
        for (final Boolean option : options) {
            init.bool(option != null);
            if (option != null) {
                init.bool(option);
            }
        }
        runner.extension.__EXT_NATIVE__play_billing_init(init.id(INIT).buffer, 0);
        runner.extension.__EXT_NATIVE__play_billing_start_connection(args().id(CONNECTED).id(DISCONNECTED).buffer, 0);
        runner.replies();
        return runner;
    }

    static Args args() {
        return new Args();
    }

    /**
     * An argument buffer: the format tag, then the values, aligned from the buffer's first byte.
     */
    static final class Args {
        final ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);

        Args() {
            buffer.put((byte) 1);
        }

        private ByteBuffer at(final int alignment) {
            return buffer.position((buffer.position() + alignment - 1) / alignment * alignment);
        }

        Args bool(final boolean value) {
            buffer.put((byte) (value ? 1 : 0));
            return this;
        }

        Args i32(final int value) {
            at(4).putInt(value);
            return this;
        }

        Args id(final long value) {
            at(8).putLong(value);
            return this;
        }

        Args str(final String value) {
            buffer.put(value.getBytes(StandardCharsets.UTF_8)).put((byte) 0);
            return this;
        }
    }

    /**
     * The replies waiting in the extension, or null when there are none. The main looper runs
     * first, as it does between the runner's frames.
     */
    Reader replies() {
        ShadowLooper.idleMainLooper();
        final ByteBuffer buffer = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
        final int size = (int) extension.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(buffer, buffer.capacity());
        return size == 0 ? null : batch(buffer, size);
    }

    /**
     * Reads a batch that the invocation handler wrote: the tag, the count and the payload of the given size.
     */
    static Reader batch(final ByteBuffer buffer, final int size) {
        return new Reader(buffer.position(4).slice().limit(size), buffer.get(0), buffer.order(ByteOrder.LITTLE_ENDIAN).getShort(2));
    }

    /**
     * Calls an asynchronous entry point by its name, as the runner does, with callback id 6.
     */
    void invoke(final String entry, final Args args) {
        try {
            GMGooglePlayBilling.class.getMethod("__EXT_NATIVE__play_billing_" + entry, ByteBuffer.class, double.class)
                .invoke(extension, args.id(6).buffer, 0);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(entry, e);
        }
    }

    /**
     * Invokes the entry point and returns its reply after the callback id.
     */
    Reader call(final String entry, final Args args) {
        invoke(entry, args);
        final Reader reply = replies();
        if (reply.id() != 6) {
            throw new IllegalStateException("A reply to another callback came first.");
        }
        return reply;
    }

    /**
     * A result buffer of a synchronous call: its format tag and room for the result.
     */
    static ByteBuffer resultBuffer() {
        return args().buffer;
    }

    /**
     * Reads the result that a synchronous call wrote after the format tag.
     */
    static Reader result(final ByteBuffer buffer) {
        return new Reader(buffer.duplicate().position(1), buffer.get(0), 1);
    }

    /**
     * Decodes values of a reply batch, aligned from the payload's first byte; each record comes
     * back as the list of its fields.
     */
    static final class Reader {
        final int tag;
        final int count;
        final ByteBuffer payload;

        Reader(final ByteBuffer payload, final int tag, final int count) {
            this.payload = payload.order(ByteOrder.LITTLE_ENDIAN);
            this.tag = tag;
            this.count = count;
        }

        private ByteBuffer at(final int alignment) {
            return payload.position((payload.position() + alignment - 1) / alignment * alignment);
        }

        long id() {
            return at(8).getLong();
        }

        int i32() {
            return at(4).getInt();
        }

        double f64() {
            return at(8).getDouble();
        }

        boolean bool() {
            return payload.get() != 0;
        }

        String str() {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (byte b = payload.get(); b != 0; b = payload.get()) {
                bytes.write(b);
            }
            return bytes.toString(StandardCharsets.UTF_8);
        }

        <T> Optional<T> opt(final Supplier<T> value) {
            return bool() ? Optional.of(value.get()) : Optional.empty();
        }

        <T> List<T> list(final Supplier<T> item) {
            final List<T> list = new ArrayList<>();
            for (int i = i32(); i > 0; i--) {
                list.add(item.get());
            }
            return list;
        }

        /** Response code, debug message, sub-response code. */
        List<Object> result() {
            return List.of(i32(), opt(this::str), i32());
        }

        int code() {
            return (Integer) result().get(0);
        }

        List<Object> phase() {
            return List.of(str(), f64(), str(), i32(), str(), i32());
        }

        List<Object> offer() {
            return List.of(str(), f64(), str(), opt(() -> list(this::str)), opt(this::str), list(this::phase),
                opt(() -> List.of(f64(), f64())), opt(() -> List.of(i32(), i32())), opt(() -> List.of(i32(), i32())),
                opt(this::str), opt(this::phase), opt(() -> List.of(str(), opt(this::str))), opt(this::i32));
        }

        List<Object> product() {
            return List.of(str(), str(), str(), str(), i32(), list(this::offer), list(this::offer));
        }

        List<Object> purchase() {
            return List.of(opt(this::str), str(), f64(), str(), list(this::str), str(), bool(), bool(), i32(), i32(), str(), bool(),
                opt(() -> List.of(opt(this::str), opt(this::str))), opt(() -> List.of(str(), list(this::str))));
        }
    }
}
