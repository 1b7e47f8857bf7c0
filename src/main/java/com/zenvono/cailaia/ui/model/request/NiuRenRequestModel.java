/*
 * Member summary request whose single parameter, memberCode, is fixed at construction.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 会员简要信息
 */
public class NiuRenRequestModel extends BaseRequestModel {

    private final String memberCode;

    public NiuRenRequestModel(String memberCode) {
        this.memberCode = memberCode;
    }

    @Override
    public void setSign(String key) {
    }

    /**
     * Builds a new map on each call, so a caller may add to it without changing later calls.
     */
    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("memberCode", memberCode);
        return map;
    }
}
