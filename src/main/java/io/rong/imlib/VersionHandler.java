package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

/**
 * Binder interface of an app's command service: the versions that app carries.
 */
public interface VersionHandler extends IInterface {
    AppVersion getVersion() throws RemoteException;
}
