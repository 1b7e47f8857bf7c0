/*
 * Base class for receiving ILongCallback calls in a Binder. A subclass supplies onLongValue and
 * onIntValue, and onTransact reads each parcel in the order the proxy wrote it and dispatches.
 * asInterface gives callers the local object when the binder has one attached, otherwise an
 * ILongCallbackProxy.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ILongCallbackStub extends Binder implements ILongCallback {

  /**
   * Registering this object under the descriptor is what lets queryLocalInterface in asInterface
   * return it directly instead of wrapping it in a proxy.
   */
  public ILongCallbackStub() {
    this.attachInterface(this, "io.rong.imlib.ILongCallback");
  }

  public static ILongCallback asInterface(IBinder binder) {
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("io.rong.imlib.ILongCallback");
    if (iface != null && iface instanceof ILongCallback)
      return (ILongCallback) iface;
    return new ILongCallbackProxy(binder);
  }


  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

    switch (code) {
      case 1: {
        data.enforceInterface("io.rong.imlib.ILongCallback");
        long _arg0;
        // Reads must mirror the proxy's writes; code 1 carries an 8-byte long, so reading an int
        // here would misalign the parcel.
        _arg0 = data.readLong();
        this.onLongValue(_arg0);
        reply.writeNoException();
        break;
      }
      case 2: {
        data.enforceInterface("io.rong.imlib.ILongCallback");
        int _arg0;
        _arg0 = data.readInt();
        this.onIntValue(_arg0);
        reply.writeNoException();
        break;
      }
      case INTERFACE_TRANSACTION: {
        reply.writeString("io.rong.imlib.ILongCallback");
        return true;
      }
      default:
        // Codes other than 1, 2 and the descriptor query fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
    return true;
  }

}
