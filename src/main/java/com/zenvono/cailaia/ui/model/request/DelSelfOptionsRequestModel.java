/*
 * Builds the request that deletes watch list entries, sending the id text, device id and member
 * code. toMap and toQueryMap each return a fresh map with the same entries in the same order, so
 * the query and the inherited body and signature carry identical values.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 删除自选
 */
public class DelSelfOptionsRequestModel extends BaseRequestModel {

    /** 设备号 */
    private String deviceId;
    /** 用户id code */
    private String memberCode;
    /** 删除id集合 */
    private String selfOptionIds;


    /**
     * 获取 设备号
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取 用户id code
     * @return memberCode
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 获取 删除id集合
     * @return selfOptionIds
     */
    public String getSelfOptionId() {
        // The getter name is singular while the field and setter are plural; it returns the whole
        // id string.
        return selfOptionIds;
    }

    /**
     * 设置 设备号
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置 用户id code
     * @param memberCode
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * 设置 删除id集合
     * @param selfOptionIds
     */
    public void setSelfOptionIds(String selfOptionIds) {
        this.selfOptionIds = selfOptionIds;
    }


    /**
     * Empty, so signing uses the inherited key.
     */
    @Override
    public void setSign(String key) {

    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Unset fields go in as null values; entry order is selfOptionIds, deviceId, memberCode.
        map.put("selfOptionIds", selfOptionIds);
        map.put("deviceId", deviceId);
        map.put("memberCode", memberCode);
        return map;
    }

    @Override
    public LinkedHashMap<String, String> toQueryMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("selfOptionIds", selfOptionIds);
        map.put("deviceId", deviceId);
        map.put("memberCode", memberCode);
        return map;
    }
}
