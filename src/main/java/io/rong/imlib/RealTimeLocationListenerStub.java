/*
 * Carries real-time location events from the process that raises them to the listener. asInterface
 * gives either the listener itself, when it lives in this process, or a Proxy whose methods each
 * send one blocking transaction, which the stub's call turns back into the matching method.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ILocationCallback, the real-time location listener: calls 1 onText,
 * 2 onCode, 3 onMessage, 4 onLocation, 5 onStatus.
 */
public abstract class RealTimeLocationListenerStub extends IpcStub implements ILocationCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.ILocationCallback";

    public RealTimeLocationListenerStub() {
        // Five calls: onTransact dispatches codes 1 to 5 here and passes every other code to
        // Binder.
        super(DESCRIPTOR, 5);
    }

    public static ILocationCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A listener in this process is returned as itself, so its methods run directly with no
        // parceling.
        ILocationCallback local = local(binder, DESCRIPTOR, ILocationCallback.class);
        return local != null ? local : new Proxy(binder);
    }

    @Override
    void call(int code, Parcel data) throws RemoteException {
        switch (code) {
            case 1:
                this.onText(data.readString());
                break;
            case 2:
                this.onCode(data.readInt());
                break;
            case 3:
                this.onMessage(data.readString());
                break;
            case 4:
                // Latitude is read before longitude, matching the write order in Proxy.onLocation;
                // changing the order on one side only would swap the coordinates.
                this.onLocation(data.readDouble(), data.readDouble(), data.readString());
                break;
            // Only code 5 can reach the default branch, since onTransact filters out codes above
            // five.
            default:
                this.onStatus(data.readInt());
        }
    }

    private static final class Proxy extends IpcProxy implements ILocationCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void onText(String text) throws RemoteException {
            call(1, d -> d.writeString(text));
        }

        @Override
        public void onCode(int code) throws RemoteException {
            call(2, d -> d.writeInt(code));
        }

        @Override
        public void onMessage(String messageUId) throws RemoteException {
            call(3, d -> d.writeString(messageUId));
        }

        @Override
        public void onLocation(double latitude, double longitude, String thumbnailPath) throws RemoteException {
            call(4, d -> { d.writeDouble(latitude); d.writeDouble(longitude); d.writeString(thumbnailPath); });
        }

        @Override
        public void onStatus(int errInt) throws RemoteException {
            call(5, d -> d.writeInt(errInt));
        }
    }
}
