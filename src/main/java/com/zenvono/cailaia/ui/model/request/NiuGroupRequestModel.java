/*
 * Carries a member code and paging values for a member's portfolio list and converts them into a
 * typed three-key ordered map. The fields are package-private strings with getters and setters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 该类名：牛人中心-组合列表模型
 */
public class NiuGroupRequestModel extends BaseRequestModel {

    String pageNo;
    String pageCount;
    String memberCode;

    public NiuGroupRequestModel(){}

    /**
     * Arguments are stored as given; pageNo and pageCount stay text and are not parsed as numbers.
     */
    public NiuGroupRequestModel(String memberCode, String pageNo, String pageCount) {
        this.pageNo = pageNo;
        this.pageCount = pageCount;
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public void setSign(String sign) {

    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        // Unlike the raw maps in most models here, this map is typed; its order is memberCode,
        // pageNo, pageCount.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("memberCode", memberCode);
        map.put("pageNo", pageNo);
        map.put("pageCount", pageCount);
        return map;
    }
}
