/*
 * Receives an int back from a remote call, via onResult or onError.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIntCallback extends IInterface {
    void onResult(int resultCode) throws RemoteException;
    void onError(int errorCode) throws RemoteException;
}
