package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

/**
 * 个股发帖（无标题）
 */
public class StockPostRequestModel extends BaseRequestModel {

    private String stockCode;
    private String stockName;
    private String content;

    /** 以当前登录用户的userToken作为头信息 */
    public StockPostRequestModel(Context context) {
        putHeader("userToken", AppPrefs.getInstance(context).getUserToken());
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("stockCode", stockCode);
        map.put("stockName", stockName);
        map.put("content", content);
        map.put("terminalType", ApiConfig.platformName);
        return map;
    }
}
