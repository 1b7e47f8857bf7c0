/*
 * Carries getVersion across processes. The Proxy sends transaction 1 with no arguments and reads a
 * flagged AppVersion from the reply. On the receiving side, onTransact checks the interface token,
 * asks the local getVersion and writes the answer back flagged. asInterface skips the proxy when
 * the binder is local.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

/**
 * Receiving side of VersionHandler: transaction 1 answers getVersion with a flagged AppVersion.
 */
public abstract class VersionHandlerStub extends IpcStub implements VersionHandler {
    private static final String DESCRIPTOR = "io.rong.imlib.VersionHandler";

    public VersionHandlerStub() {
        super(DESCRIPTOR, 0);
    }

    public static VersionHandler asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        VersionHandler local = local(binder, DESCRIPTOR, VersionHandler.class);
        return local != null ? local : new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 1 go to the base binder handling, which also answers the platform's own
        // transactions.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws before any work if the caller's interface token is not this descriptor.
        data.enforceInterface(DESCRIPTOR);
        AppVersion version = this.getVersion();
        // As in the standard binder reply layout, the no-exception marker comes before the
        // payload.
        reply.writeNoException();
        IpcProxy.writeFlagged(reply, version);
        return true;
    }

    private static final class Proxy extends IpcProxy implements VersionHandler {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public AppVersion getVersion() throws RemoteException {
            return call(1, d -> { }, reply -> readFlagged(reply, AppVersion.CREATOR));
        }
    }
}
