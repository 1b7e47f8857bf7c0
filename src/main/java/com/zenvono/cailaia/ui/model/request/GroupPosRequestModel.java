package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 组合持仓
 */
public class GroupPosRequestModel extends BaseRequestModel {

    private String portfolioId;

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("portfolioId", portfolioId);
        return map;
    }
}
