/*
 * Runnable that gives a target id and an int flag to the client's handler through removeByCount,
 * with a SetConversationTopCallback for the outcome. A null handler or a RemoteException is
 * reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;

class SetConversationTopTask implements Runnable {
    final RongIMClient client;
    final VoidResultCallback callback;
    final String targetId;
    /**
     * Holds the topFlag constructor argument unchanged and sends it as is.
     */
    final int flag;

    SetConversationTopTask(RongIMClient client, VoidResultCallback callback, String targetId, int topFlag) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
        this.flag = topFlag;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                this.client.handler.removeByCount(this.targetId, this.flag, new
                        SetConversationTopCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
