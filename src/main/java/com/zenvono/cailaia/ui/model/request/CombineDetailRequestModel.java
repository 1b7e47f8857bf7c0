/*
 * Builds the portfolio detail request, where the id goes into toMap but toQueryMap is overridden
 * to stay empty.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

public class CombineDetailRequestModel extends BaseRequestModel {

    /** 组合id */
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

    public void setUserToken(Context context) {
        putHeader("userToken",AppPrefs.getInstance(context).getUserToken());
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // A null id becomes the text "null" through concatenation; this map also feeds the body
        // and the signature.
        map.put("portfolioId", "" + portfolioId);
        return map;
    }

    @Override
    public LinkedHashMap<String, String> toQueryMap() {
        // Empty, so no query parameters are added for this request.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return map;
    }
}
