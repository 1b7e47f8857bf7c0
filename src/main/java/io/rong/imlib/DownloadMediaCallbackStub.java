package io.rong.imlib;

import android.os.IBinder;

/**
 * Receiving side of DownloadMediaCallback. The interface has no calls, so a remote one is just its binder.
 */
public abstract class DownloadMediaCallbackStub extends IpcStub implements DownloadMediaCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.DownloadMediaCallback";

    public DownloadMediaCallbackStub() {
        super(DESCRIPTOR, 0);
    }

    public static DownloadMediaCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        DownloadMediaCallback local = local(binder, DESCRIPTOR, DownloadMediaCallback.class);
        return local != null ? local : () -> binder;
    }
}
