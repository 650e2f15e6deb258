package com.belvezo.test_game;

/**
 * One reply waiting for the runner: the callback id and the reply's arguments in order.
 */
public final class PendingMessage {
    public final long callbackId;
    public final Object[] arguments;

    public PendingMessage(final long callbackId, final Object[] arguments) {
        this.callbackId = callbackId;
        this.arguments = arguments;
    }
}
