/*
 * Tests MainAc's tab switching, its two-step Back exit, and how an expired session sends the user
 * to LoginActivity and back to the start tab. shownTab finds the one visible fragment among the
 * five tab tags and asserts that no two are visible at once. TABS and TAGS are read in parallel,
 * so their orders must match.
 */
package com.zenvono.cailaia.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainAcTest extends ScreenTest {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_market, R.id.tab_stock, R.id.tab_circle, R.id.tab_me};
    private static final String[] TAGS = {"home", "market", "stock", "circle", "me"};

    private static MainAc open() {
        MainAc.start(host());
        return follow(MainAc.class);
    }

    private static String shownTab(MainAc main) {
        String shown = null;
        for (String tag : TAGS) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isVisible()) {
                // A second visible fragment fails here, since shown is already set.
                assertEquals(null, shown);
                shown = tag;
            }
        }
        return shown;
    }

    /** Each tab button shows its fragment alone; Back once warns, Back again exits the app. */
    @Test
    public void tabsAndBackTwice() {
        MainAc main = open();
        for (int i = 0; i < TABS.length; i++) {
            // Index i + 1 wraps round, so the loop taps market, stock, circle and me, then returns
            // to home.
            String tag = TAGS[(i + 1) % TABS.length];
            main.findViewById(TABS[(i + 1) % TABS.length]).performClick();
            until(() -> tag.equals(shownTab(main)));
        }
        settle(); // while a tab's loading dialog shows, Back only closes it
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击将退出应用~", toast());
        assertFalse(main.isFinishing());
        // The second Back is expected to call System.exit; this manager turns that into a
        // SecurityException carrying the status and allows every other permission check, so the
        // test can go on and later remove it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            assertThrows(SecurityException.class, () -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        } finally {
            // Removing the manager in finally keeps exits from being blocked in later tests.
            System.setSecurityManager(null);
        }
        // MainAc is expected to have been finished before the exit call.
        assertTrue(main.isFinishing());
    }

    /**
     * A stale token's -1004 (the home tab's first requests) clears the user
     * and opens the login; logging in there posts the event that brings MainAc to its start tab.
     */
    @Test
    public void sessionEndThenLoginReturnsToStartTab() {
        // MainAc opens with a token the server rejects while loggedIn is set, so both must be
        // found cleared afterwards.
        AppPrefs.getInstance(host()).setUserToken("stale");
        CLAApplication.loggedIn = true;
        MainAc main = open();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("hasEvents", false));
        assertEquals("", AppPrefs.getInstance(main).getUserToken());
        assertFalse(CLAApplication.loggedIn);

        // Moving to the me tab first shows that the login event really switches back to home
        // rather than finding it already there.
        main.findViewById(R.id.tab_me).performClick();
        until(() -> "me".equals(shownTab(main)));
        // the login covers MainAc, which saves its state
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, new Bundle());
        type(login, R.id.loginPhoneInput, "13800000001");
        type(login, R.id.loginPasswordInput, "123456");
        login.findViewById(R.id.loginButton).performClick();
        // Waiting on the home tab shows that the posted event reached MainAc even after its state
        // was saved.
        until(() -> "home".equals(shownTab(main)));
        assertTrue(login.isFinishing());
    }
}
