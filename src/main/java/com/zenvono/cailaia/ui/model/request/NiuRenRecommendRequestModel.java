/*
 * Holds a portfolio type, a sort type and paging values, all as strings, and toMap writes them as
 * a four-key ordered map. These are the same query keys as GroupRequestModel, but this class
 * carries no user token and discards the sign.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 *
 * 牛人中心-首页精彩推荐请求模型
 */
public class NiuRenRecommendRequestModel extends BaseRequestModel {
    String portfolioType;
    String portfolioSortType;
    String pageNo;
    String pageCount;

    /**
     * Leaves all four fields null, so toMap then sends four null values.
     */
    public NiuRenRecommendRequestModel(){}

    public NiuRenRecommendRequestModel(String portfolioType, String portfolioSortType, String pageNo, String pageCount) {
        this.portfolioType = portfolioType;
        this.portfolioSortType = portfolioSortType;
        this.pageNo = pageNo;
        this.pageCount = pageCount;
    }

    public String getPageCount() {
        return this.pageCount;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getPortfolioSortType() {
        return this.portfolioSortType;
    }

    public String getPortfolioType() {
        return this.portfolioType;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPortfolioSortType(String portfolioSortType) {
        this.portfolioSortType = portfolioSortType;
    }

    public void setPortfolioType(String portfolioType) {
        this.portfolioType = portfolioType;
    }

    public void setSign(String sign) {

    }

    /**
     * Each call builds a new map, and values pass through unchanged, so paging must already be
     * text such as "1" or "20".
     */
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("portfolioType", this.portfolioType);
        map.put("portfolioSortType", this.portfolioSortType);
        map.put("pageNo", this.pageNo);
        map.put("pageCount", this.pageCount);
        return map;
    }
}
