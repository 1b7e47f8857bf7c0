package com.zenvono.cailaia.api;

/**
 * 微信开放平台配置
 */
public class WechatConfig {
    /** 应用 appId：由微信开放平台分配，本工程未登记 */
    public static final String appId = "";
    /** 授权作用域 */
    public static final String scope = "snsapi_userinfo";
    /** 授权请求的 state，回调时据此区分 */
    public static final String userInfoKey = "cailaia_wx_userinfo";
}
