/*
 * Exercises RegisterActivity, reached as a user reaches it, through LoginActivity's register
 * button: a code is requested for a phone, read back from the log by smsCode, and submitted. Every
 * opened screen is remembered in opened, so the @After step can end its countdown and SMS-code
 * threads before the next test runs.
 */
package com.zenvono.cailaia.ui.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.ScreenTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ScreenTest {

    /**
     * Kept so that the sign-up test can check that the sign-in screen closes as well.
     */
    private LoginActivity login;
    private final List<RegisterActivity> opened = new ArrayList<>();

    /** The countdown ticks for a minute: it is ended as a run-out countdown ends. */
    @After
    public void endCountdowns() {
        // Ends the threads that are CountdownThread or SmsCodeThread instances, first pushing each
        // opened screen's countdown past COUNTDOWN_MS.
        endThreads(t -> t instanceof CountdownThread || t instanceof SmsCodeThread,
                () -> opened.forEach(register -> register.countdown = RegisterActivity.COUNTDOWN_MS + 1));
    }

    private RegisterActivity open() {
        LoginActivity.start(host());
        login = follow(LoginActivity.class);
        login.findViewById(R.id.registerButton).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        opened.add(register);
        return register;
    }

    private static String smsCode(RegisterActivity register, String phone) {
        type(register, R.id.phone_edit, phone);
        register.findViewById(R.id.button_countdown).performClick();
        return smsCode(phone);
    }

    private static void submit(RegisterActivity register, String code) {
        type(register, R.id.msgcode_edit, code);
        type(register, R.id.password_edit, "abc123");
        register.findViewById(R.id.submit_button).performClick();
    }

    /** Code from the SMS stand-in, then signup; the member's token is stored and both screens close. */
    @Test
    public void registersWithSmsCode() {
        RegisterActivity register = open();
        // The last eight digits of nanoTime, zero-padded, make a number unlikely to be registered
        // already; a remainder of 4321 gives 13900004321.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        submit(register, smsCode(register, phone));
        until(register::isFinishing);
        assertFalse(AppPrefs.getInstance(register).getUserToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    /** A bad phone, a short or wrong code and a phone already registered each show their error. */
    @Test
    public void errorsAreShown() {
        RegisterActivity register = open();
        type(register, R.id.msgcode_edit, "12");
        // The focus listener is called with false as though the field had lost focus, which makes
        // the screen check the two-digit code.
        register.codeEdit.getOnFocusChangeListener().onFocusChange(register.codeEdit, false);
        assertEquals(View.VISIBLE, register.findViewById(R.id.msg_error_layout).getVisibility());
        assertEquals("请输入有效验证码", text(register, R.id.msg_error));
        assertEquals(View.GONE, register.findViewById(R.id.phone_error_layout).getVisibility());

        type(register, R.id.phone_edit, "12345");
        register.findViewById(R.id.button_countdown).performClick();
        assertEquals("手机号格式错误", text(register, R.id.phone_error));

        String code = smsCode(register, "13800000001");
        // Submits a code that surely differs from the real one, so the server answers that it is
        // wrong.
        submit(register, code.equals("000000") ? "000001" : "000000");
        until(() -> text(register, R.id.msg_error).equals("验证码错误"));

        // With a correct code, the error left for 13800000001, a seeded member, is that the phone
        // is already registered.
        submit(register, smsCode(register, "13800000001"));
        until(() -> text(register, R.id.phone_error).equals("该手机号已注册"));
        assertTrue(AppPrefs.getInstance(register).getUserToken().isEmpty());
    }
}
