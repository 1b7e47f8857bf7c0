/*
 * Runnable that asks the client's handler whether a conversation, given by its type value and
 * target id, is enabled, using isTargetEnabled. The answer comes back at once as a boolean and
 * reaches the callback boxed, on the thread that runs this task. A null handler or a
 * RemoteException ends in IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationType;

class IsConversationTopTask implements Runnable {
    final RongIMClient client;
    final ObjectResultCallback callback;
    final ConversationType conversationType;
    final String targetId;

    IsConversationTopTask(RongIMClient client, ObjectResultCallback callback,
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
                // conversationType must be non-null, because getValue is called on it.
                boolean isTop = this.client.handler.isTargetEnabled(this.conversationType.getValue(), this.targetId);
                if(this.callback != null) {
                    this.callback.onSuccess(Boolean.valueOf(isTop));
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
