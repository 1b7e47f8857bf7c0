package io.rong.push;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;

/**
 * Keeps the push connection. Each start command is handled in turn on the service's own thread:
 * Connect, HeartBeat (ping, or reconnect), Disconnect, StopHeartBeat. PushReceiver starts it
 * holding a wake lock, which every command releases when done.
 */
public class PushService extends Service {
    static PushHandler pushHandler;
    /** Posted 30 s after each ping; the PINGRESP removes it, else it reconnects. */
    static final Runnable pingTimeoutTask = new PingTimeoutTask();

    ServiceHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("PushService");
        thread.start();
        handler = new ServiceHandler(this, thread.getLooper());
        pushHandler = new PushHandler(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.sendMessage(handler.obtainMessage(0, intent));
        return START_STICKY;
    }

    void handleIntent(Intent intent) {
        String action = intent == null ? "io.rong.push.Connect" : intent.getAction();
        if ("io.rong.push.Connect".equals(action)) {
            pushHandler.connectToServer(intent);
        } else if ("io.rong.push.HeartBeat".equals(action)) {
            pushHandler.heartbeat(intent);
        } else if ("io.rong.push.Disconnect".equals(action)) {
            pushHandler.disconnect(intent);
        } else {
            if ("io.rong.push.StopHeartBeat".equals(action)) {
                PushContext.getInstance().cancelHeartbeat();
            }
            PushReceiver.completeIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        pushHandler.disconnect(null);
        handler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
