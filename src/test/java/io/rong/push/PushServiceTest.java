/*
 * Runs PushService against a local PushServer, with the rong.server property pointing the client
 * at the server's navigation URL. A stored version row one behind must be raised by
 * PushContext.init. Then a Connect command connects, a HeartBeat sends one ping, and a server
 * publish comes out as an app broadcast.
 */
package io.rong.push;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import io.rong.imlib.model.AppVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private PushServer server;

    @After
    public void stop() {
        // pushHandler is static, so its connection is closed here, before the server stops, rather
        // than carried into the next test.
        PushService.pushHandler.disconnect(null);
        server.stop();
    }

    @Test
    public void connectsThroughNavigationPingsAndBroadcastsAPublish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Port 0 lets the server take any free port; port() and navigationUrl() report the one it
        // got.
        server = PushServer.start(0);
        System.setProperty("rong.server", server.navigationUrl());
        // the row that an earlier version of the app stored is brought up to this one
        AppVersion earlier = new AppVersion(app);
        earlier.setAppVersionCode(earlier.getAppVersionCode() - 1);
        VersionDbHelper store = new VersionDbHelper(app);
        // Deleting first leaves the earlier row as the only one for this app, so the check below
        // sees the upgrade.
        store.deleteVersion(earlier);
        store.insertOrReplace(earlier);
        PushContext.init(app);
        assertEquals(new AppVersion(app).getAppVersionCode(),
                PushContext.versionStore.queryVersion("APP_ID", app.getPackageName()).getAppVersionCode());

        PushService service = Robolectric.buildService(PushService.class, new Intent("io.rong.push.Connect"))
                .create().startCommand(0, 1).get();
        // The service connects in the background, so the connected flag is polled.
        BackendTestBase.until(() -> PushService.pushHandler.connected);
        assertEquals(PushUtils.getDeviceId3(app), server.clientIds.get(0));
        assertEquals("127.0.0.1:" + server.port(), PushContext.getInstance().getNavigationIp());

        service.onStartCommand(new Intent("io.rong.push.HeartBeat"), 0, 2);
        // A pending timeout task would mean the ping went unanswered, so the test waits on both
        // the ping count and the task's removal.
        BackendTestBase.until(() -> server.pings.get() == 1 && !service.handler.hasCallbacks(PushService.pingTimeoutTask));

        // longer than 127 bytes, so its remaining length takes two bytes
        String json = "{\"packageName\":\"" + app.getPackageName() + "\",\"appId\":\"key\",\"fromUserId\":\"u2\","
                + "\"content\":\"hello from the push server\",\"rc\":{\"tId\":\"u1\",\"id\":\"m1\",\"ext\":{\"a\":1}}}";
        assertEquals(1, server.publish("push", json));
        BackendTestBase.until(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent message = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("io.rong.push.message", message.getAction());
        assertEquals(app.getPackageName(), message.getPackage());
        assertEquals("hello from the push server", message.getStringExtra("content"));
        assertEquals("m1", message.getStringExtra("id"));
        // Content, id and extra come from the JSON's content, rc.id and rc.ext, with the last
        // still in JSON text form.
        assertEquals("{\"a\":1}", message.getStringExtra("extra"));
    }
}
