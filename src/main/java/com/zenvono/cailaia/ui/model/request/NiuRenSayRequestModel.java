/*
 * Carries a member code, a search direction, a data count and a start id, all as strings, for a
 * request that pages from a start id in a given direction. toMap emits the four fields in a fixed
 * order. The only constructor takes all four values, and setSign discards its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class NiuRenSayRequestModel extends BaseRequestModel {

    String dataCount;
    String memberCode;
    String searchDirection;
    String startId;

    /**
     * The arguments put direction before count, unlike the field order; each value is stored as
     * given, null included.
     */
    public NiuRenSayRequestModel(String memberCode, String searchDirection, String dataCount, String startId) {
        this.memberCode = memberCode;
        this.searchDirection = searchDirection;
        this.dataCount = dataCount;
        this.startId = startId;
    }

    public String getDataCount() {
        return dataCount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getSearchDirection() {
        return searchDirection;
    }

    public String getStartId() {
        return startId;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setSearchDirection(String searchDirection) {
        this.searchDirection = searchDirection;
    }

    public void setSign(String sign) {


    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("memberCode", memberCode);
        map.put("searchDirection", searchDirection);
        map.put("dataCount", dataCount);
        map.put("startId", startId);
        return map;
    }
}
