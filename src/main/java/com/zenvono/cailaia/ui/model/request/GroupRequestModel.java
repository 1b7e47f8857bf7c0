/*
 * Holds portfolio list query parameters and a user token, and turns the four query fields into an
 * ordered map for a request. Unlike most models in this package, setSign stores its argument in
 * the inherited sign field. The user token is kept on the object and exposed by its getter, but
 * toMap does not write it.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 牛人组合
 */
public class GroupRequestModel extends BaseRequestModel {

    private String portfolioType;
    private String portfolioSortType;
    private String pageNo;
    private String pageCount;
    /**
     * Public, so callers can assign it directly as well as through the constructor or setter.
     */
    public String userToken;

    public GroupRequestModel(){}

    public GroupRequestModel(String portfolioType, String portfolioSortType, String pageNo, String pageCount, String userToken) {
        this.portfolioType = portfolioType;
        this.portfolioSortType = portfolioSortType;
        this.pageNo = pageNo;
        this.pageCount = pageCount;
        this.userToken = userToken;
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

    public String getUserToken() {
        return this.userToken;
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

    /**
     * Writes the inherited sign field; this class itself never reads sign back.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Each call builds a new map, with keys in insertion order.
     */
    public LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("portfolioType", this.portfolioType);
        map.put("portfolioSortType", this.portfolioSortType);
        map.put("pageNo", this.pageNo);
        map.put("pageCount", this.pageCount);
        return map;
    }
}
