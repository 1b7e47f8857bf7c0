/*
 * Handles one package's bind during PushContext.syncPackages. It wraps the binder as a
 * VersionHandler, then hands reading the remote version and unbinding to a SyncUnbindTask posted
 * on PushContext's handler thread. The latch belongs to syncPackages, and this class never counts
 * it down itself.
 */
package io.rong.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.rong.common.CommonLog;
import io.rong.imlib.VersionHandler;
import io.rong.imlib.VersionHandlerStub;

import java.util.concurrent.CountDownLatch;

/*package*/ class SyncServiceConnection implements ServiceConnection {
    VersionHandler remoteService;
    /*package*/ final PushContext pushContext;
    /*package*/ CountDownLatch latch;
    /*package*/ String packageName;
    boolean bound;

    public SyncServiceConnection(PushContext pushContext, String packageName, CountDownLatch latch) {
        this.pushContext = pushContext;
        this.packageName = packageName;
        this.latch = latch;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        CommonLog.info(this, "onServiceConnected", name.toString());
        this.remoteService = VersionHandlerStub.asInterface(service);
        this.bound = true;
        // Posted instead of run inline, so the remote getVersion call happens on the handler
        // thread rather than the thread that delivers connection callbacks.
        this.pushContext.handler.post(new SyncUnbindTask(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CommonLog.info(this, "onServiceDisconnected", name.toString());
        // Clears the binder only; for a bound connection the latch is counted down by SyncUnbindTask.
        this.remoteService = null;
        this.bound = false;
    }
}
