/*
 * Feedback request that sends the constructor's content as its only parameter.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 意见反馈
 */
public class TicklingRequestModel extends BaseRequestModel {

    private final String content;

    public TicklingRequestModel(String content) {
        this.content = content;
    }

    @Override
    public void setSign(String key) {
    }

    /**
     * Builds a new map on each call; a null content is put as null.
     */
    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("content", content);
        return map;
    }
}
