package com.zenvono.cailaia.ui.screen.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.BackendTestBase;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The social screens' tests: a seeded member logged in through LoginActivity, waiting for answers. */
public abstract class SocialBase extends BackendTestBase {

    @Before
    public void loggedOut() {
        CLAApplication.needsLogin = false;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done holds (answers arrive on it from the HTTP threads). */
    protected static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!done.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity, as the app does. */
    protected static void login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginPhoneInput)).setText(phone);
        ((EditText) login.findViewById(R.id.loginPasswordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        until(login::isFinishing);
    }

    /** The "data" of a GET to the server, as the logged-in member. */
    protected static <T> T get(String pathAndQuery) {
        return call("GET", pathAndQuery, null);
    }

    /** The "data" of a request to the server with a JSON body, as the logged-in member. */
    protected static <T> T call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.host + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("userToken", AppPrefs.getInstance(context()).getUserToken());
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                @SuppressWarnings("unchecked")
                T data = (T) answer.get("data");
                return data;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the given one started last, started with the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The title and message of the alert on screen, "" when none (the loading dialog is no alert). */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.alert_dialog_title) == null ? ""
                : text(d.getWindow().getDecorView(), R.id.alert_dialog_title) + " "
                + text(d.getWindow().getDecorView(), R.id.alert_dialog_msg);
    }

    protected static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
