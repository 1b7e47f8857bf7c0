/*
 * Records the final send status of a message that PrepareMessageCallback has handed to the client.
 * Each outcome sets the status both on the Message object and through client.setMessageSentStatus.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.SentStatus;

class MessageSendResultCallback extends ObjectResultCallback<Message> {
    final PrepareMessageCallback task;

    MessageSendResultCallback(PrepareMessageCallback task) {
        this.task = task;
    }

    @Override
    public void handleError(ErrorCode errorCode) {
        ((Message) this.task.holder.value).setSentStatus(SentStatus.FAILED);
        task.client.setMessageSentStatus(((Message) task.holder.value)
                .getMessageId(), io.rong.imlib.model.Message.SentStatus.FAILED, null);
    }

    @Override
    public void handleSuccess(Message message) {
        // On success the status is taken from the returned message and its id, not from
        // holder.value.
        message.setSentStatus(SentStatus.SENT);
        task.client.setMessageSentStatus(message.getMessageId(),
                io.rong.imlib.model.Message.SentStatus.SENT, null);
    }
}
