/*
 * Version check request whose only parameter is terminalType, read from ApiConfig.platformName
 * each time toMap runs.
 */
package com.zenvono.cailaia.ui.model.request;

import com.zenvono.cailaia.api.ApiConfig;

import java.util.LinkedHashMap;

/**
 * 检查新版本
 */
public class CheckVersionRequestModel extends BaseRequestModel {

    /**
     * Ignores the key it is given.
     */
    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("terminalType", ApiConfig.platformName);
        return map;
    }
}
