package io.rong.imlib;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Caller side of an IOperationCallback in another process: code 1 onComplete, code 2 onError
 * with its int code, as IOperationCallbackStub reads them.
 */
class IOperationCallbackProxy extends IpcProxy implements IOperationCallback {

    IOperationCallbackProxy(IBinder remote) {
        super(remote, "io.rong.imlib.IOperationCallback");
    }

    @Override
    public void onComplete() throws RemoteException {
        call(1, d -> { });
    }

    @Override
    public void onError(int code) throws RemoteException {
        call(2, d -> d.writeInt(code));
    }
}
