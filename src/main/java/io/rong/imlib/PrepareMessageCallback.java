/*
 * Upload callback that, once media is ready, hands the message to client.sendMessage with the push
 * content, push data, the integer send callback and a MessageSendResultCallback that wraps this
 * object. Its holder is shared with that result callback, which reads holder.value on error.
 * Progress is passed on to the caller's callback. Upload errors mark the message FAILED, both on
 * the object and through the client, before the caller is told.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.SentStatus;

class PrepareMessageCallback extends MessageUploadCallback {
    final RongIMClient client;
    final MessageSendCallback callback;
    final String pushContent;
    final String pushData;
    final IntegerResultCallback sendCallback;
    final ResultHolder holder;

    PrepareMessageCallback(RongIMClient client, MessageSendCallback callback, String pushContent,
                           String pushData, IntegerResultCallback sendCallback,
                           ResultHolder holder) {
        this.client = client;
        this.callback = callback;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.sendCallback = sendCallback;
        this.holder = holder;
    }

    @Override
    public void onReady(Message message) {
        // Sending starts only from onReady, so nothing is sent until the upload stage reports the
        // message ready.
        this.client.sendMessage(message, this.pushContent, this.pushData, this.sendCallback,
                new MessageSendResultCallback(this));
    }

    @Override
    public void handleProgress(Message message, int progress) {
        if(this.callback != null) {
            callback.onProgress(message, progress);
        }
    }

    @Override
    public void handleError(Message message, ErrorCode errorCode) {
        // The status is set on the object first, then through the client with the message's id,
        // and only then is the caller told.
        message.setSentStatus(SentStatus.FAILED);
        client.setMessageSentStatus(message.getMessageId(),
                io.rong.imlib.model.Message.SentStatus.FAILED, null);
        if(callback != null) {
            callback.onError(message, errorCode);
        }
    }
}
