/*
 * Relays upload events for UploadImageTask to its upload callback, always naming the task's
 * message. A status code means failure and is logged and mapped with ErrorCode.fromCode. A path
 * means success. Progress values are passed on unchanged.
 */
package io.rong.imlib;

import android.net.Uri;

import io.rong.common.CommonLog;
import io.rong.imlib.RongIMClient.ErrorCode;

class UploadImageCallback extends UploadCallbackStub {
    final UploadImageTask task;


    UploadImageCallback(UploadImageTask task) {
        this.task = task;
    }


    @Override
    public void onStatus(int statusCode) {
        CommonLog.info(this, "upload media client", statusCode + " ");
        if(task.callback != null) {
            task.callback.onError(task.message, ErrorCode.fromCode(statusCode));
        }

    }

    @Override
    public void onPath(String path) {
        // The remote Uri is set on imageMessage before onSuccess, so the callback runs after it is
        // already in place.
        this.task.imageMessage.setRemoteUri(Uri.parse(path));
        if(this.task.callback != null) {
            this.task.callback.onSuccess(task.message);
        }

    }

    @Override
    public void onProgress(int progress) {
        if(task.callback != null) {
            task.callback.onProgress(task.message, progress);
        }

    }

}
