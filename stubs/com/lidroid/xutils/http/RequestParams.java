/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the headers, query
 * parameters and body of one request. Written from this project's callers.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> queryParams = new ArrayList<>();
    private HttpEntity bodyEntity;

    /** 同名头信息后者覆盖前者 */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** 每项为 {名, 值} */
    public List<String[]> getQueryStringParams() {
        return queryParams;
    }

    public HttpEntity getEntity() {
        return bodyEntity;
    }
}
