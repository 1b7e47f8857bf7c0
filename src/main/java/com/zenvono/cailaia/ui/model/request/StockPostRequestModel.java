/*
 * Stock post request built on the circle post. The constructor sets the userToken header, and
 * toMap appends stockCode and stockName after the parent's entries.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * 个股发帖：圈子发帖（无标题）加上股票代码与名称
 */
public class StockPostRequestModel extends CirclePostRequestModel {

    private String stockCode;
    private String stockName;

    /** 以当前登录用户的userToken作为头信息 */
    public StockPostRequestModel(Context context) {
        setUserToken(context);
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        // The title stays null unless setTitle is called, but it is still sent first, followed by
        // content and terminalType.
        LinkedHashMap<String, String> map = super.toMap();
        map.put("stockCode", stockCode);
        map.put("stockName", stockName);
        return map;
    }
}
