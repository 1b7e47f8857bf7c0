package com.zenvono.cailaia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.http.RequestListener;
import com.zenvono.cailaia.http.RequestManager;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.ui.model.request.MemberRegisterModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Frees the port for the next test class, which may run its own server there. */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Sends a request model as the screens do (RequestManager.send2, the stored token included)
     * and idles the main looper until the answer: the whole answer on success, else {"code": its
     * failure code} ("error" when no answer came).
     */
    protected static JSONObject send(BaseRequestModel model, int flag, String url) throws InterruptedException {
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
        long end = System.nanoTime() + 15_000_000_000L;
        while (answer.get() == null && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (answer.get() == null) {
            throw new AssertionError("no answer from " + url);
        }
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
    protected static String loggedIn(String phone) throws InterruptedException {
        JSONObject data = send(signup(phone, "pass_1"), 1, ApiConfig.mbracctBaseUrl + "signup").getJSONObject("data");
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserToken(data.getString("userToken"));
        prefs.setUid(data.getString("memberCode"));
        return data.getString("memberCode");
    }
}
