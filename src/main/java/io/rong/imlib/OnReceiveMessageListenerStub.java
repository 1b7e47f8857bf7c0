package io.rong.imlib;

import android.os.IBinder;

/**
 * Receiving side of OnReceiveMessageListener. The interface has no calls, so a remote one is just its binder.
 */
public abstract class OnReceiveMessageListenerStub extends IpcStub implements OnReceiveMessageListener {
    private static final String DESCRIPTOR = "io.rong.imlib.OnReceiveMessageListener";

    public OnReceiveMessageListenerStub() {
        super(DESCRIPTOR, 0);
    }

    public static OnReceiveMessageListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        OnReceiveMessageListener local = local(binder, DESCRIPTOR, OnReceiveMessageListener.class);
        return local != null ? local : () -> binder;
    }
}
