/*
 * Returns an engine request's outcome to its caller across processes: Proxy writes either the
 * wrapped result or a status code, and the stub reads it back and calls the same method on the
 * receiving object.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

/**
 * Receiving side of ResultCallback: call 1 onResult (flagged RemoteModelWrap), call 2
 * onResultCode (int).
 */
public abstract class ResultCallbackStub extends IpcStub implements ResultCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.ResultCallback";

    public ResultCallbackStub() {
        super(DESCRIPTOR, 2);
    }

    public static ResultCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        ResultCallback local = local(binder, DESCRIPTOR, ResultCallback.class);
        return local != null ? local : new Proxy(binder);
    }

    @Override
    void call(int code, Parcel data) throws RemoteException {
        if (code == 1) {
            // The wrap travels behind a presence flag, so a null result written by Proxy arrives
            // here as null instead of failing to unparcel.
            this.onResult(IpcProxy.readFlagged(data, RemoteModelWrap.CREATOR));
        } else {
            // Code 2 only; onTransact rejects codes outside 1 and 2.
            this.onResultCode(data.readInt());
        }
    }

    private static final class Proxy extends IpcProxy implements ResultCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void onResult(RemoteModelWrap wrap) throws RemoteException {
            call(1, d -> writeFlagged(d, wrap));
        }

        @Override
        public void onResultCode(int resultCode) throws RemoteException {
            call(2, d -> d.writeInt(resultCode));
        }
    }
}
