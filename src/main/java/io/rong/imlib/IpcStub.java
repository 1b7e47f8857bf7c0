package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder callback interface: attaches its descriptor (so that asInterface in
 * the same process returns the object itself) and runs the transactions 1..calls through call.
 */
abstract class IpcStub extends Binder implements IInterface {
    private final String descriptor;
    private final int calls;

    IpcStub(String descriptor, int calls) {
        this.descriptor = descriptor;
        this.calls = calls;
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Runs the interface's call number code with its arguments read from data. */
    void call(int code, Parcel data) throws RemoteException {
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > calls) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        call(code, data);
        reply.writeNoException();
        return true;
    }

    /** The object of the descriptor when it lives in this process, else null. */
    static <T> T local(IBinder binder, String descriptor, Class<T> type) {
        IInterface local = binder.queryLocalInterface(descriptor);
        return type.isInstance(local) ? type.cast(local) : null;
    }
}
