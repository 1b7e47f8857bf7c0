/*
 * Runnable that builds a Message from target id, conversation type and content, sets its sender
 * user id, and sends it with the handler's synchronous sendMessage. The Message the handler
 * returns goes straight to the callback. A null handler or a RemoteException gives IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

class SendMessageTask implements Runnable {
    final RongIMClient client;
    final String targetId;
    final ConversationType conversationType;
    final MessageContent content;
    final String pushData;
    final ObjectResultCallback callback;

    SendMessageTask(RongIMClient client, String targetId, ConversationType conversationType,
                    MessageContent content, String pushData, ObjectResultCallback callback) {
        this.client = client;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
        this.pushData = pushData;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The message is built before the handler check, so it is created even when no call is
        // made.
        Message message = Message.obtain(this.targetId, this.conversationType, this.content);
        // The field pushData is used as the sender user id. When it is null or empty, the client's
        // currentUserId is used instead.
        if(!TextUtils.isEmpty(this.pushData)) {
            message.setSenderUserId(this.pushData);
        } else {
            message.setSenderUserId(this.client.currentUserId);
        }

        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // The handler returns the sent Message directly, and it is passed to onSuccess as
                // is, null included.
                Message result = this.client.handler.sendMessage(message);
                if(this.callback != null) {
                    this.callback.onSuccess(result);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
