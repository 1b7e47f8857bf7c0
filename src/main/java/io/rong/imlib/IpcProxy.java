package io.rong.imlib;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Caller side of a binder interface whose object lives in another process: each call is one
 * synchronous transaction, written as the interface's stub reads it.
 */
abstract class IpcProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    IpcProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    interface Args {
        void write(Parcel data);
    }

    interface Reply<T> {
        T read(Parcel reply);
    }

    /**
     * Interface token and arguments out; the exception header, then the result (when reply is
     * not null) back.
     */
    <T> T call(int code, Args args, Reply<T> reply) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            args.write(data);
            remote.transact(code, data, result, 0);
            result.readException();
            return reply == null ? null : reply.read(result);
        } finally {
            result.recycle();
            data.recycle();
        }
    }

    void call(int code, Args args) throws RemoteException {
        call(code, args, null);
    }

    /** A parcelable behind its presence flag: 1 and its fields, or 0 for null. */
    static void writeFlagged(Parcel data, Parcelable value) {
        if (value != null) {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    static <T> T readFlagged(Parcel reply, Parcelable.Creator<T> creator) {
        return reply.readInt() != 0 ? creator.createFromParcel(reply) : null;
    }

    static IBinder binder(IInterface callback) {
        return callback != null ? callback.asBinder() : null;
    }
}
