/*
 * Drives the phone-binding screen through ScreenTest's helpers. bind() fills in the phone, SMS
 * code and password, then confirms, and records each screen so the teardown can end its countdown.
 * The tests cover three cases: a successful bind followed by a login with the new phone, a wrong
 * code, and a session the server rejects.
 */
package com.zenvono.cailaia.ui.screen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.ScreenTest;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserBindingPhoneActivityTest extends ScreenTest {

    private static String newPhone() {
        // Eight digits from the nanosecond clock follow the 137 prefix, so a reading ending in
        // 56789012 gives 13756789012, and separate calls are unlikely to repeat a number.
        return "137" + String.format("%08d", System.nanoTime() % 100000000);
    }

    /**
     * Holds every screen bind() launched, including one left open after a wrong code, so the
     * teardown can stop each countdown.
     */
    private final List<UserBindingPhoneActivity> opened = new ArrayList<>();

    /** The countdown ticks until its screen is destroyed: it is ended as onDestroy ends it. */
    @After
    public void endCountdowns() {
        endThreads(t -> t.getClass().getEnclosingClass() == UserBindingPhoneActivity.class,
                () -> opened.forEach(bind -> bind.countingDown = false));
    }

    private UserBindingPhoneActivity bind(String phone, boolean rightCode) {
        UserBindingPhoneActivity.launch(host());
        UserBindingPhoneActivity bind = follow(UserBindingPhoneActivity.class);
        opened.add(bind);
        type(bind, R.id.phoneNum, phone);
        bind.findViewById(R.id.get_code).performClick();
        String code = smsCode(phone);
        // The wrong code only has to differ from the real one: it is 000000, or 000001 when the
        // real code is 000000.
        type(bind, R.id.verification_code, rightCode ? code : code.equals("000000") ? "000001" : "000000");
        type(bind, R.id.binding_passwd, "xyz789");
        bind.findViewById(R.id.sure_binding).performClick();
        return bind;
    }

    /** The logged-in member binds a new phone with its SMS code; it then logs in with it. */
    @Test
    public void bindsPhone() throws Exception {
        String bound = newPhone();
        String member = loggedIn(newPhone());
        UserBindingPhoneActivity bind = bind(bound, true);
        until(bind::isFinishing);
        assertEquals("绑定成功", toast());

        // Clearing the session first means the uid checked below can only come from logging in
        // with the bound phone.
        AppPrefs.getInstance(host()).reset();
        login(bound, "xyz789");
        assertEquals(member, AppPrefs.getInstance(host()).getUid());
    }

    /** A wrong code stops at the SMS check; without a member the server's -1004 opens the login. */
    @Test
    public void wrongCodeAndNoMember() {
        UserBindingPhoneActivity wrong = bind(newPhone(), false);
        until(() -> wrong.findViewById(R.id.code_info).getVisibility() == View.VISIBLE);
        assertTrue(!wrong.isFinishing());

        // A made-up token with the logged-in flag set sends the bind to the server with no member
        // behind it.
        AppPrefs.getInstance(host()).setUserToken("stale");
        CLAApplication.loggedIn = true;
        bind(newPhone(), true);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("hasEvents", false));
        assertEquals("", AppPrefs.getInstance(login).getUserToken());
        assertTrue(!CLAApplication.loggedIn);
    }
}
