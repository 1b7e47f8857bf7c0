/*
 * Runnable that fetches one conversation by asking the client's handler with the type's numeric
 * value and the target id. The handler returns the Conversation directly, so the result goes to
 * the callback on the thread that runs this task. A null handler or a RemoteException gives
 * IPC_DISCONNECT instead.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

class GetConversationTask implements Runnable {
    final RongIMClient client;
    final ObjectResultCallback callback;
    final ConversationType conversationType;
    final String targetId;

    GetConversationTask(RongIMClient client, ObjectResultCallback callback,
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
                // conversationType must be non-null, since getValue is called on it.
                Conversation conversation = this.client.handler.getConversation(this.conversationType
                        .getValue(), this.targetId);
                // Whatever the handler returns, null included, is passed to onSuccess unchanged.
                if(this.callback != null) {
                    this.callback.onSuccess(conversation);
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
