package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

/**
 * Binder callback of an engine request with a result object: the result, or a status code on
 * failure.
 */
public interface ResultCallback extends IInterface {
    void onResult(RemoteModelWrap wrap) throws RemoteException;

    void onResultCode(int resultCode) throws RemoteException;
}
