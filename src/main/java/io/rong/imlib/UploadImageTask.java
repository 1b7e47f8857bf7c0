/*
 * Runnable that starts an image upload. It gives the conversation, the local path of uri and an
 * UploadImageCallback to the handler's setConversationListener, and the upload's progress, result
 * or error comes back through that callback. A null client handler or a RemoteException is
 * reported to the upload callback as IPC_DISCONNECT, together with the message.
 */
package io.rong.imlib;

import android.net.Uri;
import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

class UploadImageTask implements Runnable {
    final RongIMClient client;
    final MessageUploadCallback callback;
    final Message message;
    final Conversation conversation;
    final Uri uri;
    final ImageMessage imageMessage;

    UploadImageTask(RongIMClient client, MessageUploadCallback callback, Message message,
                    Conversation conversation, Uri uri, ImageMessage imageMessage) {
        this.client = client;
        this.callback = callback;
        this.message = message;
        this.conversation = conversation;
        this.uri = uri;
        this.imageMessage = imageMessage;
    }

    @Override
    public void run() {
        // The null check is made on the client passed in.
        if(client.handler == null) {
            if (this.callback != null) {
                this.callback.onError(message, ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // This call goes through the static RongIMClient.instance handler. uri must be
                // non-null because getPath is called on it.
                RongIMClient.instance.handler.setConversationListener(conversation,
                        this.uri.getPath(), new UploadImageCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(message, ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }

}
