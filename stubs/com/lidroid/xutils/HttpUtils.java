/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: asynchronous HTTP.
 * Written from this project's callers. Each request runs on a worker thread over
 * java.net.HttpURLConnection with the configured timeout and retry count; RequestCallBack hears
 * of it on the main thread. No answer is cached, so the cache settings (the app sets 0) change
 * nothing. The result handed on is the body text.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HttpUtils");
        t.setDaemon(true);
        return t;
    });
    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    private int timeoutMillis = 15000;
    private int retryCount = 3;

    /**
     * Like configDefaultHttpCacheExpiry below, this ignores its argument and only returns this;
     * xUtils' own HttpUtils keeps the answers to GET requests in a memory cache for the given
     * time.
     */
    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiryMillis) {
        return this;
    }

    /** 连接与读取的超时（毫秒） */
    public HttpUtils configTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /** 失败后重试的次数 */
    public HttpUtils configRequestRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(callBack::onStart);
        EXECUTOR.execute(() -> {
            int attempt = 0;
            while (true) {
                try {
                    execute(method, url, params, callBack, mainHandler);
                    return;
                } catch (IOException e) {
                    // A GET or DELETE may be asked again; a POST or PUT only when it never got out.
                    boolean idempotent = method == HttpMethod.GET || method == HttpMethod.DELETE;
                    if (attempt++ >= retryCount || !(idempotent || e instanceof ConnectException)) {
                        mainHandler.post(() -> callBack.onFailure(new HttpException(e), e.toString()));
                        return;
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void execute(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack,
                             Handler mainHandler)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(withQuery(url, params)).openConnection();
        try {
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestMethod(method.name());
            conn.setUseCaches(false);
            HttpEntity entity = null;
            if (params != null) {
                for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                entity = params.getEntity();
            }
            if (entity != null && (method == HttpMethod.POST || method == HttpMethod.PUT)) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    entity.writeTo(out);
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            String text = body.toString(charsetOf(conn.getContentType()));
            long length = body.size();
            mainHandler.post(() -> {
                // onLoading is called once, after the whole body has been read, with total and
                // current both set to the body size; xUtils' own HttpUtils reports progress while
                // the body is being read.
                callBack.onLoading(length, length, false);
                if (status >= 300) {
                    String reason = status + " " + text;
                    callBack.onFailure(new HttpException(status, reason), reason);
                } else {
                    callBack.onSuccess(new ResponseInfo<>(status, (T) text));
                }
            });
        } finally {
            conn.disconnect();
        }
    }

    private static String withQuery(String url, RequestParams params) {
        if (params == null || params.getQueryStringParams().isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (String[] pair : params.getQueryStringParams()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(URLEncoder.encode(pair[0], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(pair[1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            Matcher m = CHARSET.matcher(contentType);
            if (m.find() && Charset.isSupported(m.group(1))) {
                return Charset.forName(m.group(1));
            }
        }
        return StandardCharsets.UTF_8;
    }
}
