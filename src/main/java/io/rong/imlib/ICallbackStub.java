package io.rong.imlib;

import android.os.IBinder;

/**
 * Receiving side of ICallback. The interface has no calls, so a remote one is just its binder.
 */
public abstract class ICallbackStub extends IpcStub implements ICallback {
    private static final String DESCRIPTOR = "io.rong.imlib.ICallback";

    public ICallbackStub() {
        super(DESCRIPTOR, 0);
    }

    public static ICallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        ICallback local = local(binder, DESCRIPTOR, ICallback.class);
        return local != null ? local : () -> binder;
    }
}
