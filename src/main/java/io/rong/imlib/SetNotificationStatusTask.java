/*
 * Runnable that sends a conversation's type value, target id and the requested notification status
 * value to the client's handler through setOptionInt. A SetNotificationStatusCallback reports the
 * resulting status or an error. A null handler or a RemoteException gives IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;

class SetNotificationStatusTask implements Runnable {
    final RongIMClient client;
    final ObjectResultCallback callback;
    final ConversationType conversationType;
    final String targetId;
    final ConversationNotificationStatus status;

    SetNotificationStatusTask(RongIMClient client, ObjectResultCallback callback,
                              ConversationType conversationType, String targetId,
                              ConversationNotificationStatus status) {
        this.client = client;
        this.callback = callback;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.status = status;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // Both conversationType and status must be non-null, because getValue is called on
                // each before the remote call.
                this.client.handler.setOptionInt(this.conversationType.getValue(), this.targetId, this.status.getValue(), new SetNotificationStatusCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
