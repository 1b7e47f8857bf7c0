/*
 * Runnable that gives a public service id and its type value, with the flag true, to the client's
 * handler through requestByCountFlag. A SubscribePublicServiceCallback reports the outcome. A null
 * handler or a RemoteException ends in IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.PublicServiceType;

class SubscribePublicServiceTask implements Runnable {
    final RongIMClient client;
    final VoidResultCallback callback;
    final String publicServiceId;
    final PublicServiceType serviceType;

    SubscribePublicServiceTask(RongIMClient client, VoidResultCallback callback, String publicServiceId,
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
                // The true flag is the only argument that differs from
                // UnsubscribePublicServiceTask, which passes false. serviceType must be non-null.
                this.client.handler.requestByCountFlag(this.publicServiceId, this.serviceType
                        .getValue(), true, new SubscribePublicServiceCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
