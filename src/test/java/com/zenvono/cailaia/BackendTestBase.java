package com.zenvono.cailaia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.http.RequestListener;
import com.zenvono.cailaia.http.RequestManager;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.ui.model.request.MemberRegisterModel;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.BackendServer;

/**
 * Runs the backend replacement (stubs/server) in this process where ApiConfig points. Robolectric
 * creates the application, which reads ApiConfig, before each test but after @BeforeClass, so the
 * setting cailaia.server is given a free port here first (unless a run set it already).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    @BeforeClass
    public static void startBackend() throws IOException {
        if (System.getProperty("cailaia.server") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("cailaia.server", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
        BackendServer.start(URI.create(ApiConfig.host).getPort());
    }

    /** Each test starts logged out: the preferences singleton would keep the last test's token. */
    @Before
    public void forgetSession() {
        AppPrefs.instance = null;
    }

    /**
     * What reaches the main looper after a test runs in the next test's set-up, before Robolectric
     * has an application: the answers still on their way are waited for.
     */
    @After
    public void settleBeforeTheNextTest() {
        settle();
    }

    /** Runs stop and the main looper until no thread of the kind is left. */
    protected static void endThreads(Predicate<Thread> kind, Runnable stop) {
        until(() -> {
            stop.run();
            return Thread.getAllStackTraces().keySet().stream().noneMatch(kind);
        });
    }

    /** The contrast ratio of two colours (WCAG): 1 for the same colour, 21 for black on white; 3 is the least that large text needs. */
    protected static double contrast(int a, int b) {
        double x = Color.luminance(a), y = Color.luminance(b);
        return (Math.max(x, y) + 0.05) / (Math.min(x, y) + 0.05);
    }

    /** The name, the price, the change and the rate of an index tile read on the tile's background. */
    protected static void assertTileReads(View tile) {
        int background = ((BitmapDrawable) tile.getBackground()).getBitmap().getPixel(0, 0);
        for (int id : new int[] {R.id.block_name_text, R.id.block_main_text, R.id.block_left_text, R.id.block_right_text}) {
            assertTrue(contrast(background, ((TextView) tile.findViewById(id)).getCurrentTextColor()) >= 3);
        }
    }

    /** Frees the port for the next test class, which may run its own server there. */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** Runs the main looper until the condition holds: answers reach it from worker threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request is in flight and nothing is due on it for a while. */
    protected static void settle() {
        int[] quiet = {0};
        until(() -> (quiet[0] = requestInFlight() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet[0] + 1) > 5);
    }

    /** A thread of the HTTP stand-in's pool that runs a request, or has been handed one. */
    private static boolean requestInFlight() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().equals("HttpUtils") && (t.getKey().getState() == Thread.State.RUNNABLE
                    || Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.lidroid.xutils")))) {
                return true;
            }
        }
        return false;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The whole answer of the backend to a request of the test's own, the stored token sent along. */
    protected static JSONObject answer(String method, String path, String jsonBody) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.host + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("userToken", AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            if (jsonBody != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's login screen, started as the app starts it. */
    protected static void login(String phone, String password) {
        LoginActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.loginPhoneInput)).setText(phone);
        ((TextView) login.findViewById(R.id.loginPasswordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        until(login::isFinishing);
    }

    /**
     * Sends a request model as the screens do (RequestManager.send2, the stored token included)
     * and idles the main looper until the answer: the whole answer on success, else {"code": its
     * failure code} ("error" when no answer came).
     */
    protected static JSONObject send(BaseRequestModel model, int flag, String url) {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        RequestManager manager = new RequestManager(RuntimeEnvironment.getApplication());
        manager.setListener(new RequestListener() {
            @Override
            public void onResponseError(int pid, HttpException error, String msg) {
                answer.set(JSONObject.parseObject("{\"code\":\"error\"}"));
            }

            @Override
            public void onResponseFailure(int pid, String code) {
                JSONObject failure = new JSONObject();
                failure.put("code", code);
                answer.set(failure);
            }

            @Override
            public void onResponseSuccess(int pid, JSONObject response) {
                answer.set(response);
            }
        });
        manager.send2(model, flag, url, 0);
        until(() -> answer.get() != null);
        return answer.get();
    }

    /** The sign-up request as RegisterActivity fills it. */
    protected static MemberRegisterModel signup(String phone, String password) {
        MemberRegisterModel model = new MemberRegisterModel();
        model.setMemberName(phone);
        model.setMobile(phone);
        model.setNickName(phone);
        model.setPassword(password);
        model.setSignupChannel(ApiConfig.platformName);
        return model;
    }

    /** Registers a member and keeps the session as LoginActivity does; answers the member code. */
    protected static String loggedIn(String phone) {
        JSONObject data = send(signup(phone, "pass_1"), 1, ApiConfig.mbracctBaseUrl + "signup").getJSONObject("data");
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserToken(data.getString("userToken"));
        prefs.setUid(data.getString("memberCode"));
        return data.getString("memberCode");
    }
}
