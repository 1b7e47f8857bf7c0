/*
 * Client-side proxy for ILongCallback. onLongValue writes a long and sends transaction 1, while
 * onIntValue writes an int and sends transaction 2. Both are tagged with the ILongCallback
 * descriptor and sent to the remote binder as blocking calls, and remote exceptions come back
 * through readException.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ILongCallbackProxy implements ILongCallback {
  private IBinder remote;

  ILongCallbackProxy(IBinder binder) {
    remote = binder;
  }

  @Override
  public void onIntValue(int code) throws RemoteException {

    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.ILongCallback");
      _data.writeInt(code);
      remote.transact(2, _data, _reply, 0);
      _reply.readException();
    } finally {
      // Recycling in finally keeps pooled parcels from leaking when the call throws.
      _reply.recycle();
      _data.recycle();
    }

  }

  @Override
  public void onLongValue(long value) throws RemoteException {

    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.ILongCallback");
      _data.writeLong(value);
      remote.transact(1, _data, _reply, 0);
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }

  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

}
