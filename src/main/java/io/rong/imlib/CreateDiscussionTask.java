/*
 * Runnable that shortens the discussion name and passes it with the member id list to the client's
 * handler through requestForList. A CreateDiscussionCallback carries the result back. A null
 * handler or a RemoteException is reported to the callback as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient.ErrorCode;

import java.util.List;

class CreateDiscussionTask implements Runnable {
    final RongIMClient client;
    final DiscussionCallback callback;
    final String discussionName;
    final List memberIds;

    CreateDiscussionTask(RongIMClient client, DiscussionCallback callback, String discussionName, List memberIds) {
        this.client = client;
        this.callback = callback;
        this.discussionName = discussionName;
        this.memberIds = memberIds;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            // Example: a 45-character name is sent as its first 39 characters, a 40-character name
            // is sent whole, and a null or empty name is passed through unchanged.
            try {
                // Names longer than 40 characters are cut down to 39.
                String name =
                        !TextUtils.isEmpty(discussionName) && discussionName.length() > 40 ?
                                discussionName.substring(0, 40 - 1) :
                                discussionName;
                this.client.handler.requestForList(name, this.memberIds, new
                        CreateDiscussionCallback(this));
            } catch (RemoteException e) {
                // Here the exception is reported without being logged.
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
