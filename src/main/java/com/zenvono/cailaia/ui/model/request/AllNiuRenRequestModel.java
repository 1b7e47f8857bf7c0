/*
 * Builds paging parameters for the full list request, sending only the values a caller has set.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 全部牛人
 */
public class AllNiuRenRequestModel extends BaseRequestModel {

    /**
     * Each field starts as an empty string, which toMap treats as unset; setting one to null makes
     * toMap throw NullPointerException on equals.
     */
    private String pageCount = "";
    private String pageNum = "";
    private String count = "";
    private String startId = "";

    public String getCount() {
        return count;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getStartId() {
        return startId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Empty, so signing keeps the inherited key.
     */
    @Override
    public void setSign(String key) {
        // 全部牛人也不用加密
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        // Example: after setPageNum("2") and setCount("20") only, the map is {pageNum=2,
        // count=20}, keeping the fixed order pageCount, pageNum, count, startId.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (! pageCount.equals("")) {
            map.put("pageCount", pageCount);
        }
        if (! pageNum.equals("")) {
            map.put("pageNum", pageNum);
        }
        if (! count.equals("")) {
            map.put("count", count);
        }
        if (! startId.equals("")) {
            map.put("startId", startId);
        }
        return map;
    }
}
