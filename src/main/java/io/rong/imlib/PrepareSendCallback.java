/*
 * Handles the result of preparing a message for sending. On success it stores the message in the
 * shared holder, marks it SENDING on the object and through the client, tells the caller with
 * onSending, and then starts the media upload with uploadCallback. A preparation error is passed
 * straight to the caller's callback.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.SentStatus;

class PrepareSendCallback extends ObjectResultCallback<Message> {
    final RongIMClient client;
    final ResultHolder holder;
    final MessageSendCallback callback;
    final MessageUploadCallback uploadCallback;

    PrepareSendCallback(RongIMClient client, ResultHolder holder, MessageSendCallback callback,
                        MessageUploadCallback uploadCallback) {
        this.client = client;
        this.holder = holder;
        this.callback = callback;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void handleError(ErrorCode errorCode) {
        if(this.callback != null) {
            this.callback.onError(errorCode);
        }

    }

    @Override
    public void handleSuccess(Message message) {
        // A null message is thrown as an IllegalArgumentException and is not reported through the
        // callback.
        if(message == null) {
            throw new IllegalArgumentException("Message Content 为空！");
        } else {
            // Stored first so that other callbacks sharing this holder can read the message later.
            this.holder.value = message;
            message.setSentStatus(SentStatus.SENDING);
            this.client.setMessageSentStatus(message.getMessageId(), io.rong.imlib.model.Message.SentStatus.SENDING, null);
            if(this.callback != null) {
                this.callback.onSending(message);
            }

            // The upload starts last, so the caller sees onSending before any upload progress or
            // result.
            client.uploadMedia(message, this.uploadCallback);
        }
    }
}
