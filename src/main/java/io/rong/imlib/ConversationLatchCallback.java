/*
 * Turns an asynchronous Conversation result into one a blocked thread can read. The result goes
 * into the shared holder, and the latch is released so a thread waiting on it can go on.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.CountDownLatch;

class ConversationLatchCallback extends AbstractResultCallback<Conversation> {
    final RongIMClient client;
    final ResultHolder holder;
    final CountDownLatch latch;

    ConversationLatchCallback(RongIMClient client, ResultHolder holder, CountDownLatch latch) {
        this.client = client;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onError(ErrorCode errorCode) {
        // The latch is released on error as well, so the waiter wakes and finds holder.value
        // unchanged.
        latch.countDown();
    }

    @Override
    public void onSuccess(Conversation conversation) {
        holder.value = conversation;
        latch.countDown();
    }
}
