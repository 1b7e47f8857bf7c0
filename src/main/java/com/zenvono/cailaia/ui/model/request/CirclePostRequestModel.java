/*
 * Circle post request. The caller sets the userToken header, title and content, and toMap sends
 * title, content and terminalType in that order.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

/**
 * 圈子发帖
 */
public class CirclePostRequestModel extends BaseRequestModel {

    private String title;
    private String content;

    /** 以当前登录用户的userToken作为头信息 */
    public void setUserToken(Context context) {
        // Reads the stored token at the moment of the call.
        putHeader("userToken", AppPrefs.getInstance(context).getUserToken());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setSign(String key) {
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        // An unset title or content is put as null. LinkedHashMap keeps this insertion order for
        // subclasses that append.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("terminalType", ApiConfig.platformName);
        return map;
    }
}
