/*
 * Phone binding request that sends the constructor's mobile and password, in that order and
 * unchanged.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 绑定手机号
 */
public class UserBindingPhone extends BaseRequestModel {

    private final String mobile;
    private final String password;

    public UserBindingPhone(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    /**
     * Ignores the key it receives.
     */
    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }
}
