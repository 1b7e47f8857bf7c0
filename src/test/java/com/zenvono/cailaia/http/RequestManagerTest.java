/*
 * Exercises BaseActivity.sendRequest against a LocalServer: a recording activity turns each
 * success, failure or error callback into one line in heard, and each test waits on heard or on
 * the server's hits before asserting. The tests cover how the method argument picks GET, POST, PUT
 * or DELETE. They also cover the JSON body, signatureMsg and userToken headers of a POST, the code
 * of a failed answer, a cancelled request and a refused connection.
 */
package com.zenvono.cailaia.http;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.SearchStockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** A screen that notes what reaches it, one line a call: "success 7 ...", "failure 7 A0006", "error 7". */
    public static class RecordingActivity extends BaseActivity {
        /**
         * Appended by the callbacks below and polled by BackendTestBase.until in the tests.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        protected void findview() {
        }

        @Override
        protected void init() {
        }

        @Override
        public void processMessage(Message msg) {
        }

        @Override
        public void onResSuccess(int flag, JSONObject response) {
            // data is read as a string, so an empty array answer shows as [].
            heard.add("success " + flag + " " + response.getString("data"));
        }

        @Override
        public void onResFailure(int flag, String msg) {
            heard.add("failure " + flag + " " + msg);
        }

        @Override
        public void onResError(int flag, HttpException error, String msg) {
            heard.add("error " + flag);
        }
    }

    private RecordingActivity activity;

    @Before
    public void setUp() {
        // Resets the shared AppPrefs instance before getInstance is called with this test's
        // activity, so the token is not set on prefs left from an earlier test.
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        AppPrefs.getInstance(activity).setUserToken("tok-1");
    }

    @Test
    public void postSendsJsonBodyWithSignatureAndTokenAndSuccessReachesScreen() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "{\"code\":\"0000\",\"msg\":\"ok\",\"data\":\"done\"}";
            // Flag 1 selects POST; the last argument, 7, is handed back to onResSuccess as the
            // flag.
            activity.sendRequest(new AttentionRequestModel("idPortfolio", "42"), 1,
                    server.url("/vtrade/portfolios/watch"), 7);
            BackendTestBase.until(() -> !activity.heard.isEmpty());

            assertEquals("[success 7 done]", activity.heard.toString());
            LocalServer.Hit hit = server.hits.get(0);
            assertEquals("POST", hit.method);
            assertEquals("42", JSON.parseObject(hit.body).getString("idPortfolio"));
            // The signature is expected to be the digest of the body's fields as key:value,
            // followed by ",key:" and ApiConfig.siteDomain; here "idPortfolio:42,key:" plus the
            // domain.
            assertEquals(DensityUtil.digest("idPortfolio:42,key:" + ApiConfig.siteDomain),
                    hit.headers.getFirst("signatureMsg"));
            assertEquals("tok-1", hit.headers.getFirst("userToken"));
        }
    }

    @Test
    public void flagsPickMethodsAndFailureCodeReachesScreen() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "{\"code\":\"A0006\",\"msg\":\"no\"}";
            SearchStockRequestModel model = new SearchStockRequestModel();
            model.setProdCode("600000");
            // Each request waits for its callback before the next is sent, so hits.get(flag) is
            // the request sent with that flag.
            for (int flag = 0; flag < 4; flag++) {
                activity.sendRequest(model, flag, server.url("/quote/wizard"), flag);
                int sent = flag + 1;
                BackendTestBase.until(() -> activity.heard.size() == sent);
            }

            // A code other than 0000 reaches onResFailure with the code itself as msg.
            assertEquals("[failure 0 A0006, failure 1 A0006, failure 2 A0006, failure 3 A0006]",
                    activity.heard.toString());
            String[] methods = {"GET", "POST", "PUT", "DELETE"};
            for (int flag = 0; flag < 4; flag++) {
                LocalServer.Hit hit = server.hits.get(flag);
                assertEquals(methods[flag], hit.method);
                // POST and PUT carry the model as a JSON body and no query; GET and DELETE carry
                // it as a query string and an empty body.
                boolean hasBody = flag == 1 || flag == 2;
                assertEquals(hasBody ? null : "prodCode=600000", hit.query);
                assertEquals(hasBody ? "{\"prodCode\":\"600000\"}" : "", hit.body);
            }
        }
    }

    @Test
    public void noServerGivesErrorAndCancelledAnswerIsDropped() throws Exception {
        String url;
        try (LocalServer server = new LocalServer()) {
            url = server.url("/quote/real");
            activity.sendRequest(new SearchStockRequestModel(), 0, url, 3);
            // Request 3 is cancelled before request 4 is sent, so only 4's answer should reach the
            // screen.
            activity.getRequest().cancelRequest();
            activity.sendRequest(new SearchStockRequestModel(), 0, url, 4);
            BackendTestBase.until(() -> !activity.heard.isEmpty());
            // Waiting for both hits means request 3 was answered as well, so a dropped callback is
            // shown by its absence rather than by timing.
            BackendTestBase.until(() -> server.hits.size() == 2);
        }
        // The server is closed now, so flag 5 ends in onResError.
        activity.sendRequest(new SearchStockRequestModel(), 0, url, 5);
        BackendTestBase.until(() -> activity.heard.size() == 2);

        assertEquals("[success 4 [], error 5]", activity.heard.toString());
    }
}
