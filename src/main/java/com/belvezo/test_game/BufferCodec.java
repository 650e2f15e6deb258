package com.belvezo.test_game;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the runner's argument buffers. A buffer starts with a one-byte format tag; alignment counts
 * from the buffer's first byte.
 */
public final class BufferCodec {
    public static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

    private BufferCodec() {
    }

    /**
     * Sets the byte order, rewinds and steps over the format tag.
     */
    public static void readHeader(final ByteBuffer buffer) {
        buffer.order(byteOrder).rewind();
        buffer.get();
    }

    public static void align(final ByteBuffer buffer, final int alignment) {
        buffer.position((buffer.position() + alignment - 1) / alignment * alignment);
    }

    public static boolean readBoolean(final ByteBuffer buffer) {
        return buffer.get() != 0;
    }

    public static int readInt(final ByteBuffer buffer) {
        align(buffer, 4);
        return buffer.getInt();
    }

    /**
     * UTF-8 bytes up to a 0 byte, which is consumed.
     */
    public static String readString(final ByteBuffer buffer) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte b = buffer.get(); b != 0; b = buffer.get()) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
