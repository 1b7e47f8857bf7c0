package io.rong.push;

import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

class SyncUnbindTask implements Runnable {
    final SyncServiceConnection connection;

    SyncUnbindTask(SyncServiceConnection connection) {
        this.connection = connection;
    }

    /**
     * Stores the remote version if the binder is still there, then unbinds. The latch counts down
     * in every case, so syncPackages can stop waiting.
     */
    @Override
    public void run() {
        try {
            if (connection.remoteService != null) {
                AppVersion version = connection.remoteService.getVersion();
                PushContext.versionStore.insertOrReplace(version);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            connection.pushContext.unbindService(connection);
            connection.latch.countDown();
        }
    }
}
