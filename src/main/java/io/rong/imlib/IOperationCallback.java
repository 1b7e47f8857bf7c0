/*
 * Binder callback contract for an operation that either completes or fails with an int code.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOperationCallback extends IInterface {

  void onComplete() throws RemoteException;

  void onError(int code) throws RemoteException;

}
