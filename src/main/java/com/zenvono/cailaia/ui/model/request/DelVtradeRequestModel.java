/*
 * Cancel-order request that sends only entrustNo, which stays null if setEntrustNo was never
 * called.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 撤销委托
 */
public class DelVtradeRequestModel extends BaseRequestModel {

    private String entrustNo;

    public void setEntrustNo(String entrustNo) {
        this.entrustNo = entrustNo;
    }

    /**
     * Ignores the key it is given.
     */
    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("entrustNo", entrustNo);
        return map;
    }
}
