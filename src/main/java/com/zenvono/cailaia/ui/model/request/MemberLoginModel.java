/*
 * Login request that sends the account and password set through the setters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 会员登录（手机号与密码）
 */
public class MemberLoginModel extends BaseRequestModel {

    private String account;
    private String pwd;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("account", account);
        // The field pwd goes out under the name password, as given, with no hashing here.
        map.put("password", pwd);
        return map;
    }
}
