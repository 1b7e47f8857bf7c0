package com.zenvono.cailaia.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.SearchStockRequestModel;
import com.zenvono.cailaia.util.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    /** What the listener heard, one line a call: "success 7", "failure 7 A0006", "error 7". */
    private final List<String> heard = new ArrayList<>();
    private RequestManager manager;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserToken("tok-1");
        manager = new RequestManager(RuntimeEnvironment.getApplication());
        manager.setListener(new RequestListener() {
            @Override
            public void onResponseError(int flag, HttpException error, String msg) {
                heard.add("error " + flag);
            }

            @Override
            public void onResponseFailure(int flag, String msg) {
                heard.add("failure " + flag + " " + msg);
            }

            @Override
            public void onResponseSuccess(int flag, JSONObject response) {
                heard.add("success " + flag + " " + response.getString("data"));
            }
        });
    }

    @Test
    public void postSendsJsonBodyWithSignatureAndTokenAndSuccessReachesListener() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "{\"code\":\"0000\",\"msg\":\"ok\",\"data\":\"done\"}";
            AttentionRequestModel model = new AttentionRequestModel("idPortfolio", "42");
            manager.send2(model, 1, server.url("/vtrade/portfolios/watch"), 7);
            LocalServer.idleUntil(() -> !heard.isEmpty());

            assertEquals("[success 7 done]", heard.toString());
            LocalServer.Hit hit = server.hits.get(0);
            assertEquals("POST", hit.method);
            assertEquals("42", JSON.parseObject(hit.body).getString("idPortfolio"));
            assertEquals(DensityUtil.digest("idPortfolio:42,key:" + ApiConfig.siteDomain), hit.headers.getFirst("signatureMsg"));
            assertEquals("tok-1", hit.headers.getFirst("userToken"));
        }
    }

    @Test
    public void flagsPickMethodsAndFailureCodeReachesListener() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "{\"code\":\"A0006\",\"msg\":\"no\"}";
            SearchStockRequestModel model = new SearchStockRequestModel();
            model.setProdCode("600000");
            for (int flag = 0; flag < 4; flag++) {
                manager.send2(model, flag, server.url("/quote/wizard"), flag);
                int sent = flag + 1;
                LocalServer.idleUntil(() -> heard.size() == sent);
            }

            assertEquals("[failure 0 A0006, failure 1 A0006, failure 2 A0006, failure 3 A0006]", heard.toString());
            String[] methods = {"GET", "POST", "PUT", "DELETE"};
            for (int flag = 0; flag < 4; flag++) {
                LocalServer.Hit hit = server.hits.get(flag);
                assertEquals(methods[flag], hit.method);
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
            manager.send2(new SearchStockRequestModel(), 0, url, 3);
            manager.cancelRequest();
            manager.send2(new SearchStockRequestModel(), 0, url, 4);
            LocalServer.idleUntil(() -> !heard.isEmpty());
            LocalServer.idleUntil(() -> server.hits.size() == 2);
        }
        manager.send2(new SearchStockRequestModel(), 0, url, 5);
        LocalServer.idleUntil(() -> heard.size() == 2);

        assertEquals("[success 4 [], error 5]", heard.toString());
    }
}
