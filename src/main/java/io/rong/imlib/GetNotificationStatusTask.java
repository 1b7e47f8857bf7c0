/*
 * Runnable that asks the client's handler, through setOption, about a conversation given by its
 * type value and target id. A GetNotificationStatusCallback delivers the status or error later. A
 * null handler or a RemoteException is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationType;

class GetNotificationStatusTask implements Runnable {
    final RongIMClient client;
    final ObjectResultCallback callback;
    final ConversationType conversationType;
    final String targetId;

    GetNotificationStatusTask(RongIMClient client, ObjectResultCallback callback,
                              ConversationType conversationType, String targetId) {
        this.client = client;
        this.callback = callback;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // conversationType must be non-null, because getValue is called on it before the
                // remote call.
                this.client.handler.setOption(this.conversationType.getValue(), this
                        .targetId, new GetNotificationStatusCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
