/*
 * Runs SplashActivity under Robolectric against BackendServer's version answer and checks where
 * each launch goes. The first test launches the splash twice in one test and expects different
 * targets, so the first launch leaves behind a record that it happened. The second test writes a
 * newer version into the version state that BackendServer shares across tests. Its finally block
 * puts the version and flag back, so later tests see the older answer even when an assertion
 * fails.
 */
package com.zenvono.cailaia.ui.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ScreenTest {

    /** The version answer leads to the guide on the first launch and to MainAc after it. */
    @Test
    public void firstLaunchOpensGuideThenMainScreen() {
        // On this first launch the splash must lead to GuideActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(GuideActivity.class);
        // The same setup, run again in the same test, must now lead to MainAc instead of the
        // guide.
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(MainAc.class);
    }

    /** A newer server version shows the update dialog: "later" goes on, "update" opens the download. */
    @Test
    public void newerVersionShowsUpdateDialog() {
        // These entries are read by the splash's version request, so they must be set before the
        // activity is built.
        BackendServer.state().version.put("version", "1.1");
        BackendServer.state().version.put("flag", 1);
        BackendServer.state().version.put("url", "http://127.0.0.1/app.apk");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The dialog shows only after the version answer arrives, so the test waits for it
            // before reading it.
            until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("1.1"));
            // btn_d_cancel starts an activity whose data is the url put in the version state
            // above.
            dialog.findViewById(R.id.btn_d_cancel).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("http://127.0.0.1/app.apk", download.getDataString());
            // btn_d_only lets the splash go on to the guide and finish itself.
            dialog.findViewById(R.id.btn_d_only).performClick();
            follow(GuideActivity.class);
            assertTrue(splash.isFinishing());
        } finally {
            // Restored in finally so that other tests sharing BackendServer see version 1.0 with
            // flag 0.
            BackendServer.state().version.put("version", "1.0");
            BackendServer.state().version.put("flag", 0);
        }
    }
}
