package com.belvezo.test_game;

import java.nio.ByteBuffer;

import util.StructWriteUtil;

/**
 * The reply batch under construction: the format tag and message count that go ahead of it, and
 * the payload. Each message is an 8-aligned callback id, then its arguments in order.
 */
public final class PendingReplies {
    /**
     * The format tag, the same one-byte header that starts the runner's argument buffers.
     */
    public final byte tag = 1;
    public short count;
    public final ByteBufferHolder holder = new ByteBufferHolder(ByteBuffer.allocate(1024));

    public void add(final PendingMessage message) {
        holder.writeLong(message.callbackId);
        for (final Object argument : message.arguments) {
            StructWriteUtil.writeValue(holder, argument);
        }
    }
}
