/*
 * Drives RecommendApi.fetchRecommendDetail through four outcomes and checks what reaches a
 * ResultCallback: a 0000 answer, a non-0000 answer, a refused connection once LocalServer is
 * closed, and no active network. The callback appends one line per call to heard. Each step waits
 * on heard's size before the next call, so the final list holds the outcomes in call order.
 */
package com.zenvono.cailaia.http;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.ui.model.request.RecommendDetailRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * One entry per callback, so its size tells how many calls have finished.
     */
    private final List<String> heard = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(int code, JSONObject result) {
            heard.add("success " + result.getJSONObject("data").getString("recommendationId"));
        }

        @Override
        public void onFailure(int code) {
            heard.add("failure " + code);
        }
    };

    @Test
    public void answersMapToResultCallbackCodes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // atApiConfigHost is needed because RecommendApi builds its URL from ApiConfig, not from a
        // URL the test passes in.
        try (LocalServer server = LocalServer.atApiConfigHost()) {
            server.answer = "{\"code\":\"0000\",\"data\":{\"recommendationId\":\"r9\"}}";
            RecommendApi.fetchRecommendDetail(new RecommendDetailRequestModel("r9"), context, callback);
            BackendTestBase.until(() -> heard.size() == 1);
            // A code other than 0000 is expected to arrive as onFailure(0), giving "failure 0".
            server.answer = "{\"code\":\"3301\",\"msg\":\"no\"}";
            RecommendApi.fetchRecommendDetail(new RecommendDetailRequestModel("r9"), context, callback);
            BackendTestBase.until(() -> heard.size() == 2);
            assertEquals("GET", server.hits.get(0).method);
            assertEquals("recommendationId=r9", server.hits.get(0).query);
        }
        // The server is closed here, so the connection is refused and the expected line is
        // "failure 3".
        RecommendApi.fetchRecommendDetail(new RecommendDetailRequestModel("r9"), context, callback);
        BackendTestBase.until(() -> heard.size() == 3);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // No wait follows this call, so the test expects the no-network failure (-1) to reach the
        // callback before fetchRecommendDetail returns.
        RecommendApi.fetchRecommendDetail(new RecommendDetailRequestModel("r9"), context, callback);

        assertEquals("[success r9, failure 0, failure 3, failure -1]", heard.toString());
    }
}
