/*
 * Runnable that gives a target id to the client's handler through updateByKey, with a
 * ClearUnreadCallback that carries the outcome back to the caller. A null handler or a
 * RemoteException is reported as IPC_DISCONNECT instead.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;

class ClearUnreadTask implements Runnable {
    final RongIMClient client;
    final VoidResultCallback callback;
    final String targetId;

    ClearUnreadTask(RongIMClient client, VoidResultCallback callback, String targetId) {
        this.client = client;
        this.callback = callback;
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
                // Returns once the call is handed off, and the result comes later through
                // ClearUnreadCallback.
                this.client.handler.updateByKey(this.targetId, new ClearUnreadCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
