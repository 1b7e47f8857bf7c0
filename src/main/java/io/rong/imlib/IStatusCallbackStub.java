/*
 * Carries status callbacks across processes: a remote caller's Proxy writes the arguments, and the
 * stub's onTransact checks the interface token and hands them to call, which dispatches to
 * onFailure or onResult in the receiving process.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of IStatusCallback: call 1 onFailure (int), call 2 onResult (String, int).
 */
public abstract class IStatusCallbackStub extends IpcStub implements IStatusCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.IStatusCallback";

    public IStatusCallbackStub() {
        // Two calls, so onTransact passes codes 1 and 2 here and leaves any other code to Binder.
        super(DESCRIPTOR, 2);
    }

    public static IStatusCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IStatusCallback local = local(binder, DESCRIPTOR, IStatusCallback.class);
        return local != null ? local : new Proxy(binder);
    }

    @Override
    void call(int code, Parcel data) throws RemoteException {
        if (code == 1) {
            this.onFailure(data.readInt());
        } else {
            // Only code 2 reaches this branch; the string is read before the int, the order in
            // which Proxy writes them.
            this.onResult(data.readString(), data.readInt());
        }
    }

    private static final class Proxy extends IpcProxy implements IStatusCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void onFailure(int errorCode) throws RemoteException {
            call(1, d -> d.writeInt(errorCode));
        }

        @Override
        public void onResult(String result, int code) throws RemoteException {
            call(2, d -> { d.writeString(result); d.writeInt(code); });
        }
    }
}
