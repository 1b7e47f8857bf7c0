package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of a media upload: a failure status, the uploaded file's remote path, or the
 * progress in percent.
 */
public interface UploadCallback extends IInterface {
    void onStatus(int statusCode) throws RemoteException;

    void onPath(String path) throws RemoteException;

    void onProgress(int progress) throws RemoteException;
}
