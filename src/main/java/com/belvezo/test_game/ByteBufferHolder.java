package com.belvezo.test_game;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * StructWriter over a ByteBuffer. Alignment counts from the buffer's first byte. When a value does
 * not fit, the written bytes move to a buffer twice as large, so the reply batch can grow.
 */
public final class ByteBufferHolder implements StructWriter {
    public ByteBuffer buffer;

    public ByteBufferHolder(final ByteBuffer buffer) {
        this.buffer = buffer.order(BufferCodec.byteOrder);
    }

    private ByteBuffer reserve(final int alignment, final int size) {
        final int start = (buffer.position() + alignment - 1) / alignment * alignment;
        if (start + size > buffer.limit()) {
            final ByteBuffer grown = ByteBuffer.allocate(Math.max(2 * buffer.capacity(), start + size)).order(BufferCodec.byteOrder);
            buffer.flip();
            buffer = grown.put(buffer);
        }
        buffer.position(start);
        return buffer;
    }

    @Override
    public void writeBoolean(final boolean value) {
        reserve(1, 1).put((byte) (value ? 1 : 0));
    }

    @Override
    public void writeInt(final int value) {
        reserve(4, 4).putInt(value);
    }

    @Override
    public void writeLong(final long value) {
        reserve(8, 8).putLong(value);
    }

    @Override
    public void writeDouble(final double value) {
        reserve(8, 8).putDouble(value);
    }

    @Override
    public void writeString(final String value) {
        final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        reserve(1, bytes.length + 1).put(bytes).put((byte) 0);
    }
}
