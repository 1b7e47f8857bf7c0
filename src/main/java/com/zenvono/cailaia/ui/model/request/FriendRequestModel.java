/*
 * Carries a page size and a page number for a paged request and emits them as an ordered two-key
 * map; setSign discards its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class FriendRequestModel extends BaseRequestModel {
    private String pageNum, pageSize;

    /**
     * Takes pageSize first and pageNum second.
     */
    public FriendRequestModel(String pageSize, String pageNum) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void setSign(String sign) {

    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        return map;
    }
}
