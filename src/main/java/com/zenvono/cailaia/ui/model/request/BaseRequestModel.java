/*
 * Base for request models: subclasses supply toMap, which by default also serves as query and body
 * and always feeds the signature. getHeaderMap recomputes the signatureMsg header from current
 * parameters on every call.
 */
package com.zenvono.cailaia.ui.model.request;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.util.DensityUtil;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.RequestSignUtils;
import com.zenvono.cailaia.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 基本请求数据类
 */
public abstract class BaseRequestModel {

    /** 使用sign的key进行签名 */
    public String sign = ApiConfig.siteDomain;
    /**
     * Created lazily by newHeader, so putHeader and getHeaderMap share one map.
     */
    private HashMap<String, String> headerMap = null;

    /** 生成headers，存放签名后的字符串 */
    private void newHeader() {
        if (headerMap == null) {
            headerMap = new HashMap<>();
        }
    }

    /** 添加签名后的字符串到headers */
    public HashMap<String, String> getHeaderMap() {
        newHeader();
        headerMap.put("signatureMsg", getSignatureMsg(sign));
        return headerMap;
    }

    /** 获取sign，进行签名 */
    public String getSign() {
        return sign;
    }

    /** 生成签名 params的key进行签名 */
    public String getSignatureMsg(String key) {
        String signatureMsg;
        // A blank key gives an empty signature; otherwise the digest input is the parameter
        // string, ",key:", then the key, e.g. "a=1" and key "k" give "a=1,key:k", or just "key:k"
        // when the string is blank.
        if (StringUtils.isBlank(key)) {
            signatureMsg = "";
        } else {
            // 参数拼接成字符串
            String sortMsg = RequestSignUtils.buildRequestSign(toMap());
            if (StringUtils.isBlank(sortMsg)) {
                Logger.log("key:***", 0);
                signatureMsg = DensityUtil.digest("key:" + key);
            } else {
                Logger.log(sortMsg + ",key:***", 0);
                signatureMsg = DensityUtil.digest(sortMsg + ",key:" + key);
            }
        }
        return signatureMsg;
    }

    public void putHeader(String name, String value) {
        newHeader();
        headerMap.put(name, value);
    }

    /** 设置签名的key */
    public abstract void setSign(String key);

    /**
     * Same map as toMap unless overridden.
     */
    public LinkedHashMap<String, String> toBodyEntity() {
        return toMap();
    }

    /** 查询数据封装成map */
    public abstract LinkedHashMap<String, String> toMap();

    public LinkedHashMap<String, String> toQueryMap() {
        return toMap();
    }
}
