/*
 * Receiving side of IOperationCallback. onTransact maps code 1 to onComplete, which carries
 * nothing beyond the descriptor, and code 2 to onError with one int, replying with an empty
 * success marker. asInterface returns the attached in-process implementation when there is one,
 * otherwise it wraps the binder in IOperationCallbackProxy.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IOperationCallbackStub extends Binder implements IOperationCallback {

  /**
   * Attaching the descriptor lets asInterface hand this object back directly to callers in the
   * same process.
   */
  public IOperationCallbackStub() {
    this.attachInterface(this, "io.rong.imlib.IOperationCallback");
  }

  public static IOperationCallback asInterface(IBinder binder) {
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("io.rong.imlib.IOperationCallback");
    if (iface != null && iface instanceof IOperationCallback)
      return (IOperationCallback) iface;
    return new IOperationCallbackProxy(binder);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

    switch (code) {
      case 1: {
        data.enforceInterface("io.rong.imlib.IOperationCallback");
        // Only the interface token is checked here, since a completion carries no payload.
        this.onComplete();
        reply.writeNoException();
        break;
      }
      case 2: {
        data.enforceInterface("io.rong.imlib.IOperationCallback");
        int _code = data.readInt();
        this.onError(_code);
        reply.writeNoException();
        break;
      }
      case INTERFACE_TRANSACTION: {
        reply.writeString("io.rong.imlib.IOperationCallback");
        // Returning early answers the descriptor query with just the string, without the
        // no-exception header the other codes write.
        return true;
      }
      default:
        return super.onTransact(code, data, reply, flags);
    }
    return true;
  }

}
