package com.zenvono.cailaia.ui.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.ScreenTest;
import com.zenvono.cailaia.ui.web.MyWebViewAc;
import com.zenvono.cailaia.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTest {

    private static LoginActivity open() {
        LoginActivity.start(host());
        return follow(LoginActivity.class);
    }

    private static void submit(LoginActivity login, String phone, String password) {
        type(login, R.id.loginPhoneInput, phone);
        type(login, R.id.loginPasswordInput, password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** A seed member logs in; the token and member code are stored and the screen closes. */
    @Test
    public void logsIn() {
        login("13800000001", "123456");
        assertFalse(AppPrefs.getInstance(host()).getUserToken().isEmpty());
        assertEquals("M1001", AppPrefs.getInstance(host()).getUid());
    }

    /**
     * Empty fields are refused on the screen; an unknown phone and a wrong password by the server.
     * The agreement link opens its page under its title.
     */
    @Test
    public void errorsAreShownAndTheAgreementOpens() {
        LoginActivity login = open();
        submit(login, "", "123456");
        assertEquals("手机号不能为空", text(login, R.id.loginPhoneErrorText));
        submit(login, "13800000001", "");
        assertEquals("密码不能为空", text(login, R.id.loginPasswordErrorText));
        submit(login, "13911112222", "123456");
        until(() -> text(login, R.id.loginPasswordErrorText).equals("该手机号尚未注册"));
        submit(login, "13800000001", "654321");
        until(() -> text(login, R.id.loginPasswordErrorText).equals("手机号或密码错误"));
        assertFalse(login.isFinishing());
        assertTrue(AppPrefs.getInstance(login).getUserToken().isEmpty());

        TextView agreement = login.findViewById(R.id.loginAgreementText);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        MyWebViewAc web = follow(MyWebViewAc.class);
        assertEquals("用户服务协议", text(web, R.id.title_text));
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * The WeChat button hands the request to the WeChat stand-in, where it ends (not installed);
     * WXEntryActivity, which WeChat would start with its answer, finds none and closes on Back.
     */
    @Test
    public void weChatLoginEndsAtTheStandIn() {
        LoginActivity login = open();
        login.findViewById(R.id.wechatButton).performClick();
        assertEquals("微信启动中...", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(entry.isFinishing());
    }
}
