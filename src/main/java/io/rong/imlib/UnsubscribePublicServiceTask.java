/*
 * Runnable that gives a public service id and its type value, with the flag false, to the client's
 * handler through requestByCountFlag. An UnsubscribePublicServiceCallback reports the outcome. A
 * null handler or a RemoteException ends in IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.PublicServiceType;

class UnsubscribePublicServiceTask implements Runnable {
    final RongIMClient client;
    final VoidResultCallback callback;
    final String publicServiceId;
    final PublicServiceType serviceType;

    UnsubscribePublicServiceTask(RongIMClient client, VoidResultCallback callback, String publicServiceId,
                                        PublicServiceType serviceType) {
        this.client = client;
        this.callback = callback;
        this.publicServiceId = publicServiceId;
        this.serviceType = serviceType;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // false here sets this request apart from the subscribe task's true. serviceType
                // must be non-null.
                this.client.handler.requestByCountFlag(this.publicServiceId, this.serviceType
                        .getValue(), false, new UnsubscribePublicServiceCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
