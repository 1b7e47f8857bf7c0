/*
 * Base class that receives ILongSendMessageCallback transactions. onTransact checks the
 * descriptor, unpacks the arguments, calls the subclass's onSent or onSentStatus, then writes an
 * empty success reply. asInterface picks a local implementation if the binder has one, or else
 * wraps the binder in ILongSendMessageCallbackProxy.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ILongSendMessageCallbackStub extends Binder implements ILongSendMessageCallback {
  /**
   * Attaching the descriptor makes queryLocalInterface return this object, so callers in the same
   * process skip parceling.
   */
  public ILongSendMessageCallbackStub() {
    this.attachInterface(this, "io.rong.imlib.ILongSendMessageCallback");
  }

  public static ILongSendMessageCallback asInterface(IBinder binder) {
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("io.rong.imlib.ILongSendMessageCallback");
    if (iface != null && iface instanceof ILongSendMessageCallback)
      return (ILongSendMessageCallback) iface;
    return new ILongSendMessageCallbackProxy(binder);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

    switch (code) {
      case 1: {
        data.enforceInterface("io.rong.imlib.ILongSendMessageCallback");
        long _arg0;
        _arg0 = data.readLong();
        this.onSent(_arg0);
        reply.writeNoException();
        break;
      }
      case 2: {
        data.enforceInterface("io.rong.imlib.ILongSendMessageCallback");
        long _arg0;
        // Code 2 carries two values, the long id first and then the int status, matching the
        // proxy's write order.
        _arg0 = data.readLong();
        int _arg1;
        _arg1 = data.readInt();
        this.onSentStatus(_arg0, _arg1);
        reply.writeNoException();
        break;
      }
      case INTERFACE_TRANSACTION: {
        reply.writeString("io.rong.imlib.ILongSendMessageCallback");
        return true;
      }
      default:
        // Codes other than 1, 2 and the descriptor query fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
    return true;
  }

}
