/*
 * Lets a thread wait for an asynchronous Message result. On success the message goes into the
 * shared holder and the latch is released.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

class MessageLatchCallback extends AbstractResultCallback<Message> {
    final RongIMClient client;
    final ResultHolder holder;
    final CountDownLatch latch;

    MessageLatchCallback(RongIMClient client, ResultHolder holder, CountDownLatch latch) {
        this.client = client;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onError(ErrorCode errorCode) {
        // The latch is released on error too, so the waiting thread never blocks forever and sees
        // holder.value unchanged.
        latch.countDown();
    }

    @Override
    public void onSuccess(Message message) {
        holder.value = message;
        latch.countDown();
    }
}
