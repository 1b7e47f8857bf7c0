package io.rong.imlib;

import android.os.IBinder;

/**
 * Receiving side of StringCallback. The interface has no calls, so a remote one is just its binder.
 */
public abstract class StringCallbackStub extends IpcStub implements StringCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.StringCallback";

    public StringCallbackStub() {
        super(DESCRIPTOR, 0);
    }

    public static StringCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        StringCallback local = local(binder, DESCRIPTOR, StringCallback.class);
        return local != null ? local : () -> binder;
    }
}
