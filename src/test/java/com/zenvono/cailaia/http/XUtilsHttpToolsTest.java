/*
 * Checks XUtilsHttpTools end to end. Its request params, built with a header and a map of query
 * values, go out through its HttpUtils as a GET to a LocalServer, and the string answer reaches
 * the RequestCallBack. The test captures the result and the calling thread in one-element arrays
 * and polls until the result is set. Then it checks both the answer and the request the server
 * recorded.
 */
package com.zenvono.cailaia.http;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XUtilsHttpToolsTest {

    @Test
    public void requestReachesServerAndAnswerReachesCallbackOnMainThread() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // A non-ASCII character checks that the answer is decoded as UTF-8.
            server.answer = "{\"code\":\"0000\",\"data\":\"好\"}";
            Map<String, String> query = new LinkedHashMap<>();
            query.put("prodCode", "600000 SS");
            // The empty value is expected to be left out of the query, since only prodCode appears
            // on the server.
            query.put("empty", "");
            XUtilsHttpTools tools = XUtilsHttpTools.getInstance().initRequestParams()
                    .addHeader("signatureMsg", "abc").addQueryParams(query);
            // One-element arrays let the anonymous callback write values that the test reads
            // afterwards.
            String[] result = new String[1];
            boolean[] onMain = new boolean[1];
            tools.getHttpUtils().send(HttpRequest.HttpMethod.GET, server.url("/quote/wizard"),
                    tools.getRequestParams(), new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // Recorded inside the callback so the test can check that answers are
                            // delivered on the main looper.
                            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                            result[0] = responseInfo.result;
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            result[0] = "failure " + msg;
                        }
                    });
            BackendTestBase.until(() -> result[0] != null);

            assertEquals("{\"code\":\"0000\",\"data\":\"好\"}", result[0]);
            assertTrue(onMain[0]);
            LocalServer.Hit hit = server.hits.get(0);
            assertEquals("GET", hit.method);
            assertEquals("/quote/wizard", hit.path);
            // The space in the value is expected to arrive encoded as +.
            assertEquals("prodCode=600000+SS", hit.query);
            assertEquals("abc", hit.headers.getFirst("signatureMsg"));
        }
    }
}
