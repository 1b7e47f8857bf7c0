/*
 * Builds the parameter map for adding a stock to a user's watch list from three settable strings.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 添加自选
 */
public class AddSelfStockRequestModel extends BaseRequestModel {

    private String deviceId;  // 设备号
    private String memberCode;  // 成员代码
    private String stockCode;  // 股票代码

    public String getDeviceId() {
        return deviceId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * 设置 设备号
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置 成员代码
     * @param memberCode
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * Left empty, so the inherited sign stays at its default and getHeaderMap signs with that key.
     */
    @Override
    public void setSign(String key) {
        // 添加自选不用参加加密处理
    }

    /**
     * 设置 股票代码
     * @param stockCode
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
    
    @Override
    public LinkedHashMap<String, String> toMap() {
        // Entry order is memberCode, stockCode, deviceId; unset fields go in as null values, which
        // LinkedHashMap accepts, and this map also feeds the inherited signature.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("memberCode", memberCode);
        map.put("stockCode", stockCode);
        map.put("deviceId", deviceId);
        return map;
    }
}
