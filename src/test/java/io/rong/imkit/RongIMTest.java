/*
 * Checks what application start has already set up before the test acts: the RongIM instance, the
 * draft DAO, a started engine service, and the push context keyed by the package name. It then
 * takes the connect alarm's intent, hands it to PushReceiver and expects PushService to start with
 * the same action.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import io.rong.draft.DraftDatabase;
import io.rong.push.PushContext;
import io.rong.push.PushReceiver;
import io.rong.push.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RongIMTest {

    /** CLAApplication.onCreate calls RongIM.init. */
    @Test
    public void appStartInitsDraftsClientAndPushWhosConnectCommandStartsThePushService() {
        Application app = RuntimeEnvironment.getApplication();

        assertNotNull(RongIM.getInstance());
        assertNotNull(DraftDatabase.getDao());
        // getNextStartedService removes the service from the started queue, so the later call sees
        // the one PushReceiver starts.
        assertEquals("io.rong.imlib.EngineService", shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getPackageName(), PushContext.getInstance().getCurrentVersion().getAppId());

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // The alarm's operation is a PendingIntent, and its saved intent is the command the alarm
        // would fire.
        Intent command = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("io.rong.push.Connect", command.getAction());
        new PushReceiver().onReceive(app, command);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        assertEquals("io.rong.push.Connect", start.getAction());
    }
}
