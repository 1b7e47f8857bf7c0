/*
 * Runnable that gives the discussion id and member id to the client's handler through
 * removeByPair, together with an AddDiscussionMemberCallback. When the handler accepts the call,
 * the outcome reaches the caller later through that callback, not from run itself.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;

class AddDiscussionMemberTask implements Runnable {
    final RongIMClient client;
    final VoidResultCallback callback;
    final String discussionId;
    final String memberId;

    AddDiscussionMemberTask(RongIMClient client, VoidResultCallback callback, String discussionId, String memberId) {
        this.client = client;
        this.callback = callback;
        this.discussionId = discussionId;
        this.memberId = memberId;
    }

    @Override
    public void run() {
        // A null handler means no remote call is possible, so the caller gets IPC_DISCONNECT at
        // once.
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                this.client.handler.removeByPair(this.discussionId,
                        this.memberId, new AddDiscussionMemberCallback(this));
            } catch (RemoteException e) {
                // A failed remote call is logged and also reported as IPC_DISCONNECT.
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
