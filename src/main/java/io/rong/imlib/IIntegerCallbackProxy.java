/*
 * Client-side proxy that sends integer callback results over Binder. Each call writes the
 * interface token and one int into a pooled Parcel, then sends it to the remote binder as a
 * blocking call: transaction 1 for a result, 2 for an error. Any exception the receiver reported
 * is rethrown by readException.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IIntegerCallbackProxy implements IIntCallback {
  private IBinder remote;

  IIntegerCallbackProxy(IBinder binder) {
    remote = binder;
  }

  @Override
  public void onResult(int result) throws RemoteException {

    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.IIntegerCallback");
      _data.writeInt(result);
      remote.transact(1, _data, _reply, 0);
      _reply.readException();
    } finally {
      // Recycling in finally returns both parcels to the pool even when transact or readException
      // throws.
      _reply.recycle();
      _data.recycle();
    }

  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public void onError(int code) throws RemoteException {

    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.IIntegerCallback");
      _data.writeInt(code);
      remote.transact(2, _data, _reply, 0);
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }

  }

}
