/*
 * Runnable that gives the search keyword and the search type value to the client's handler through
 * loadPage, with a SearchPublicServiceCallback that delivers the results. A null handler or a
 * RemoteException is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.RongIMClient.ErrorCode;

class SearchPublicServiceTask implements Runnable {
    final RongIMClient client;
    final ObjectResultCallback callback;
    final String keyword;
    final RongIMClient.SearchType searchType;

    SearchPublicServiceTask(RongIMClient client, ObjectResultCallback callback, String keyword,
                                   RongIMClient.SearchType searchType) {
        this.client = client;
        this.callback = callback;
        this.keyword = keyword;
        this.searchType = searchType;
    }

    @Override
    public void run() {
        if(this.client.handler == null) {
            if(this.callback != null) {
                this.callback.onError(ErrorCode.IPC_DISCONNECT);
            }

        } else {
            try {
                // The second argument is always 0, and searchType must be non-null because
                // getValue is called on it.
                client.handler.loadPage(this.keyword, 0, this.searchType.getValue(), new
                        SearchPublicServiceCallback(this));
            } catch (RemoteException e) {
                e.printStackTrace();
                if(this.callback != null) {
                    this.callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        }
    }
}
