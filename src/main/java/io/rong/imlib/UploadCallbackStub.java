/*
 * Turns UploadCallback calls into binder transactions and back. asInterface gives the caller the
 * local object when the binder lives in this process, and otherwise a Proxy that writes each
 * call's one argument under its code. On the receiving side, call reads that argument back and
 * dispatches it to the abstract methods. Codes 1, 2 and 3 must mean the same on both sides.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of UploadCallback: call 1 onStatus (int), 2 onPath (String), 3 onProgress (int).
 */
public abstract class UploadCallbackStub extends IpcStub implements UploadCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.UploadCallback";

    public UploadCallbackStub() {
        super(DESCRIPTOR, 3);
    }

    public static UploadCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        UploadCallback local = local(binder, DESCRIPTOR, UploadCallback.class);
        return local != null ? local : new Proxy(binder);
    }

    @Override
    void call(int code, Parcel data) throws RemoteException {
        // Codes other than 1 and 2 are all read as progress, so code 3 and any other number reach
        // onProgress with an int read from the data.
        if (code == 1) {
            this.onStatus(data.readInt());
        } else if (code == 2) {
            this.onPath(data.readString());
        } else {
            this.onProgress(data.readInt());
        }
    }

    private static final class Proxy extends IpcProxy implements UploadCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void onStatus(int statusCode) throws RemoteException {
            // Each proxy method writes only its single argument, of the same type that call on the
            // stub reads back for that code.
            call(1, d -> d.writeInt(statusCode));
        }

        @Override
        public void onPath(String path) throws RemoteException {
            call(2, d -> d.writeString(path));
        }

        @Override
        public void onProgress(int progress) throws RemoteException {
            call(3, d -> d.writeInt(progress));
        }
    }
}
