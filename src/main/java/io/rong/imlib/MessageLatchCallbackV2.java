/*
 * Lets a thread wait for an asynchronous Message result. On success the message is stored in the
 * shared holder and the latch is released.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

class MessageLatchCallbackV2 extends AbstractResultCallback<Message> {
    final RongIMClient client;
    final ResultHolder holder;
    final CountDownLatch latch;

    MessageLatchCallbackV2(RongIMClient client, ResultHolder holder, CountDownLatch latch) {
        this.client = client;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onError(ErrorCode errorCode) {
        // Errors release the latch as well but leave holder.value as it was, which the waiter must
        // check for.
        latch.countDown();
    }

    @Override
    public void onSuccess(Message message) {
        holder.value = message;
        latch.countDown();
    }
}
