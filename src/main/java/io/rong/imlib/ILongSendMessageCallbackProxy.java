/*
 * Client-side proxy for ILongSendMessageCallback that marshals each call into a Parcel and sends
 * it to the remote binder as a blocking transaction. onSent writes the id under code 1, and
 * onSentStatus writes the id then the status under code 2. Exceptions raised by the receiver are
 * rethrown by readException.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ILongSendMessageCallbackProxy implements ILongSendMessageCallback {
  private IBinder remote;

  ILongSendMessageCallbackProxy(IBinder binder) {
    remote = binder;
  }

  @Override
  public void onSent(long messageId) throws RemoteException {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.ILongSendMessageCallback");
      _data.writeLong(messageId);
      remote.transact(1, _data, _reply, 0);
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }

  }

  @Override
  public void onSentStatus(long messageId, int status) throws RemoteException {

    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken("io.rong.imlib.ILongSendMessageCallback");
      // The long must precede the int, because the stub reads them back in this order.
      _data.writeLong(messageId);
      _data.writeInt(status);
      remote.transact(2, _data, _reply, 0);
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
