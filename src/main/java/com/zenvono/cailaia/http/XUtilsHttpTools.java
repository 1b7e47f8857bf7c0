/*
 * Holds one shared HTTP client and one shared set of request parameters, which callers fill
 * through chained calls. initRequestParams() must be called first, because it creates the params,
 * with a JSON Content-Type header, that the add methods write into. Each add method returns the
 * shared instance so the calls can be chained, and getRequestParams() hands the built params over
 * for sending.
 */
package com.zenvono.cailaia.http;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class XUtilsHttpTools {
    private static XUtilsHttpTools instance = null;

    private HttpUtils httpUtils = null;
    private RequestParams requestParams = null;


    public static XUtilsHttpTools getInstance() {
        if (instance == null) {
            instance = new XUtilsHttpTools();
        }
        return instance;
    }

    /**
     * 配置body体
     */
    public XUtilsHttpTools addBodyEntity(String jsonStr) {
        // If the charset is rejected, the error is only logged and the params carry on without a
        // body.
        try {
            requestParams.setBodyEntity(new StringEntity(jsonStr, "UTF-8"));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
            Log.i("XUtilsHttpTools","addBodyEntity jsonStr is error");
        }
        return instance;
    }

    /**
     * 配置头信息
     */
    public XUtilsHttpTools addHeader(String name, String value) {
        requestParams.addHeader(name, value);
        return instance;
    }

    /**
     * 配置请求参数
     */
    public XUtilsHttpTools addQueryParams(Map<String,String> maps) {
        for (String key : maps.keySet()) {
            // Null or empty values are skipped, so {a=1, b=""} adds only a=1 to the query string.
            if (maps.get(key) == null || "".equals(maps.get(key))) {
                continue;
            }
            requestParams.addQueryStringParameter(key, maps.get(key));
        }
        return instance;
    }


    /**
     * 获得网络请求引擎
     */
    public HttpUtils getHttpUtils() {
        // The client is built once with a 0-second cache for both current and default requests, a
        // 10-second timeout and 2 retries, and is then reused for every request.
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
            // 设置当前请求的缓存时间
            httpUtils.configCurrentHttpCacheExpiry(0); //缓存时间为0秒
            // 设置默认请求的缓存时间
            httpUtils.configDefaultHttpCacheExpiry(0);
            // 设置请求的超时时间
            httpUtils.configTimeout(10000); //10秒
            // 配置请求重试次数
            httpUtils.configRequestRetryCount(2);
        }
        return httpUtils;
    }

    /**
     * 初始化请求参数
     */
    public XUtilsHttpTools initRequestParams() {
        requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json;charset=UTF-8");
        return instance;
    }

    /**
     * 获取请求参数
     */
    public RequestParams getRequestParams() {
        return requestParams;
    }
}
