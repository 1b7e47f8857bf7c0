/*
 * Binder interface that reports either a failure code or a result string with a code.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onFailure(int errorCode) throws RemoteException;

    void onResult(String result, int code) throws RemoteException;
}
