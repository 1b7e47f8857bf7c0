package io.rong.push;

import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

class SyncUnbindTask implements Runnable {
    final SyncServiceConnection connection;

    SyncUnbindTask(SyncServiceConnection connection) {
        this.connection = connection;
    }

    /**
     * Stores the remote version, then unbinds. The latch counts down on success and on
     * RemoteException, so syncPackages can stop waiting either way.
     */
    @Override
    public void run() {
        try {
            AppVersion version = connection.remoteService.getVersion();
            PushContext.versionStore.insertOrReplace(version);
            connection.pushContext.unbindService(connection);
            connection.latch.countDown();
        } catch (RemoteException e) {
            e.printStackTrace();
            connection.latch.countDown();
        }
    }
}
