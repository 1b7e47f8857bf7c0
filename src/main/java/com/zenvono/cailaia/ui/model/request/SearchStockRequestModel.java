/*
 * Stock search request that sends the query text set through setProdCode as its only parameter.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 股票搜索（代码或名称）
 */
public class SearchStockRequestModel extends BaseRequestModel {

    private String prodCode;

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sent as null if setProdCode was not called before toMap.
        map.put("prodCode", prodCode);
        return map;
    }
}
