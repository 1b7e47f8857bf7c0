/*
 * Records the final outcome of sending the message held in the shared holder. Each outcome sets
 * the status on that Message object, updates the client's stored status for the given message id,
 * and then tells the caller with the holder's message. holder.value must already hold a Message
 * when either method runs.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.SentStatus;

class SendStatusCallback extends IntegerResultCallback {
    final RongIMClient client;
    final ResultHolder holder;
    final MessageSendCallback callback;

    SendStatusCallback(RongIMClient client, ResultHolder holder, MessageSendCallback callback) {
        this.client = client;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Integer messageId) {
        ((Message) this.holder.value).setSentStatus(SentStatus.SENT);
        // The client update uses the id passed in, not the one on holder.value. messageId must be
        // non-null because it is unboxed.
        client.setMessageSentStatus(messageId.intValue(),
                io.rong.imlib.model.Message.SentStatus.SENT, null);
        if(callback != null) {
            callback.onSuccess((Message) holder.value);
        }
    }

    @Override
    public void handleError(Integer messageId, ErrorCode errorCode) {
        ((Message) this.holder.value).setSentStatus(SentStatus.FAILED);
        // messageId is unboxed here as well, so a null id throws before the caller is told.
        client.setMessageSentStatus(messageId.intValue(),
                io.rong.imlib.model.Message.SentStatus.FAILED, null);
        if(callback != null) {
            callback.onError((Message) holder.value, errorCode);
        }

    }
}
