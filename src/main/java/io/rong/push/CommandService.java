package io.rong.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The "io.rong.command" service every app with this SDK exposes: bound, it tells its app's
 * versions (VersionStub); started with check_version, it synchronises the stored versions of all
 * such apps off the main thread and connects the push if this app holds the newest one.
 */
public class CommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new VersionStub(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            PushContext context = PushContext.getInstance();
            if (context != null && intent != null && "io.rong.push.check_version".equals(intent.getAction())) {
                context.syncPackages();
                if (context.isNewestVersion() && context.isNetworkConnected()) {
                    context.sendConnectCommand(this, null);
                }
            }
            PushReceiver.completeIntent(intent);
            stopSelf(startId);
        }, "CommandService").start();
        return START_NOT_STICKY;
    }
}
