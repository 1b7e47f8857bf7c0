/*
 * Follow or unfollow request carrying one parameter whose name the caller chooses. toMap builds a
 * new one-entry map on each call.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 关注、取消关注（组合或会员）：一个参数，名称由调用方给出
 */
public class AttentionRequestModel extends BaseRequestModel {

    /** 参数名，如 idPortfolio、followingMemberCode */
    private final String key;
    private final String value;

    public AttentionRequestModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Empty override, so the key passed in is ignored.
     */
    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
