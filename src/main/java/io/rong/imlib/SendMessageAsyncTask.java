/*
 * Runnable that sends a message through the client's handler with sendMessageToTarget and uses two
 * callbacks. callback2 gets the Message the handler returns right away. callback gets the later
 * send outcome through MessageIdCallback, and is also the one told when the handler is null. A
 * RemoteException goes to callback2 instead.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.CommonLog;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;

class SendMessageAsyncTask implements Runnable {
    final RongIMClient client;
    final IntegerResultCallback callback;
    final Message message;
    final String pushContent;
    final String pushData;
    final ObjectResultCallback callback2;

    SendMessageAsyncTask(RongIMClient client, IntegerResultCallback callback, Message message,
                         String pushContent, String pushData,
                         ObjectResultCallback callback2) {
        this.client = client;
        this.callback = callback;
        this.message = message;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.callback2 = callback2;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // Logs which handler instance is used before the call.
                CommonLog.debug(this, "sendMessage", this.client.handler.toString());
                Message result = this.client.handler.sendMessageToTarget(this.message, this.pushContent,
                        this.pushData, new MessageIdCallback(this));
                // The returned message's id is copied into the caller's Message so it carries the
                // id too. result must be non-null, and a NullPointerException here is not caught.
                this.message.setMessageId(result.getMessageId());
                if(this.callback2 != null) {
                    this.callback2.onSuccess(result);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback2 != null) {
                    this.callback2.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
