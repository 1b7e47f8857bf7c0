/*
 * Receiving side of the integer callback over Binder. Subclasses supply onResult and onError, and
 * onTransact decodes each incoming transaction into one of those calls. asInterface turns a raw
 * IBinder into an IIntCallback. The transaction codes and descriptor string must match what
 * IIntegerCallbackProxy writes.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IIntegerCallbackStub extends Binder implements IIntCallback {


  /**
   * Returns null for a null binder, the local object if queryLocalInterface yields an
   * IIntCallback, and otherwise a new proxy around the binder.
   */
  public static IIntCallback asInterface(IBinder binder) {
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("io.rong.imlib.IIntegerCallback");
    if (iface != null && iface instanceof IIntCallback)
      return (IIntCallback) iface;
    return new IIntegerCallbackProxy(binder);
  }


  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

    switch (code) {
      case 1: {
        // enforceInterface throws SecurityException if the caller's token differs from this
        // descriptor, so a mismatched parcel never reaches onResult.
        data.enforceInterface("io.rong.imlib.IIntegerCallback");
        int _result = data.readInt();
        this.onResult(_result);
        reply.writeNoException();
        break;
      }
      case 2: {
        data.enforceInterface("io.rong.imlib.IIntegerCallback");
        int _code = data.readInt();
        this.onError(_code);
        reply.writeNoException();
        break;
      }
      // Answers the standard descriptor query with a bare string, returning before the
      // no-exception header that codes 1 and 2 write.
      case INTERFACE_TRANSACTION: {
        reply.writeString("io.rong.imlib.IIntegerCallback");
        return true;
      }
      // Unrecognised codes go to Binder's default handling rather than being reported as handled.
      default:
        return super.onTransact(code, data, reply, flags);
    }
    return true;
  }

}
