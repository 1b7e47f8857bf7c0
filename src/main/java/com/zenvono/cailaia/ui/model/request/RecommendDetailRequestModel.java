/*
 * Recommendation detail request that sends the recommendationId given to the constructor as its
 * only parameter.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 荐股详情
 */
public class RecommendDetailRequestModel extends BaseRequestModel {

    private final String recommendationId;

    public RecommendDetailRequestModel(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    /**
     * Empty override: the key argument has no effect on this request.
     */
    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("recommendationId", recommendationId);
        return map;
    }
}
