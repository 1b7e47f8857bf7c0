/*
 * Binder callback contract that delivers either a long value or an int code.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILongCallback extends IInterface {

  void onLongValue(long value) throws RemoteException;

  void onIntValue(int code) throws RemoteException;

}
