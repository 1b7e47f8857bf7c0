/*
 * Builds the post detail request: toMap sends the post id as text and the platform name, and
 * setUserToken adds the stored user token as a header.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.util.Logger;

import java.util.LinkedHashMap;

public class CircleDetailRequestModel extends BaseRequestModel {

    private int idPost;  // 发帖ID
    private String terminalType;  // 终端类型
    private String userToken;


    public int getIdPost() {
        return idPost;
    }

    public String getTerminalType() {
        return terminalType;
    }
    
    public void setIdPost(int idPost) {
        this.idPost = idPost;
    }

    @Override
    public void setSign(String key) {

    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
    
    /**
     * Reads the token from AppPrefs on each call and puts it under the userToken header; the field
     * itself is not sent in toMap.
     */
    public void setUserToken(Context context) {
        this.userToken = AppPrefs.getInstance(context).getUserToken();
        putHeader("userToken",userToken);
        Logger.logWarning("userToken:***");
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("idPost", "" + idPost);
        // Sends ApiConfig.platformName regardless of the terminalType field.
        map.put("terminalType", ApiConfig.platformName);
        return map;
    }
}
