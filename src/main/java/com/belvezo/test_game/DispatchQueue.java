package com.belvezo.test_game;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Replies wait in queue until the invocation handler moves them into the replies batch.
 */
public final class DispatchQueue {
    public final ConcurrentLinkedQueue<PendingMessage> queue = new ConcurrentLinkedQueue<>();
    public final PendingReplies replies = new PendingReplies();
}
