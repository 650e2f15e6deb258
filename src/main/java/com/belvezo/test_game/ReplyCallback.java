package com.belvezo.test_game;

/**
 * A callback of the game: each call posts one reply with the given arguments to the queue.
 */
public final class ReplyCallback {
    private final long callbackId;
    private final DispatchQueue queue;

    public ReplyCallback(final long callbackId, final DispatchQueue queue) {
        this.callbackId = callbackId;
        this.queue = queue;
    }

    public void call(final Object... arguments) {
        queue.queue.add(new PendingMessage(callbackId, arguments));
    }
}
