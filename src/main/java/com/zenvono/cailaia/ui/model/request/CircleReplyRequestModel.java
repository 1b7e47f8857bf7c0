/*
 * Builds the reply request for a post, sending the post id, the target reply id, the text and the
 * platform name; setUserToken adds the stored token as a header.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;

import java.util.LinkedHashMap;

public class CircleReplyRequestModel extends BaseRequestModel {

    private int idPost;  // 发帖ID
    /**
     * Defaults to 0, so a reply with no target sends idReplyRef=0.
     */
    private int idReplyRef = 0;  // 回复对象
    private String replyContent;  // 回复内容
    private String terminalType;  // 终端类型
    private String userToken;

    public int getIdPost() {
        return idPost;
    }

    public int getIdReplyRef() {
        return idReplyRef;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setIdPost(int idPost) {
        this.idPost = idPost;
    }

    public void setIdReplyRef(int idReplyRef) {
        this.idReplyRef = idReplyRef;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    @Override
    public void setSign(String key) {

    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
    
    public void setUserToken(Context context) {
        this.userToken = AppPrefs.getInstance(context).getUserToken();
        // Unlike the list and detail models, this puts the header without logging.
        putHeader("userToken",userToken);
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("idPost", "" + idPost);
        map.put("idReplyRef", "" + idReplyRef);
        // Concatenation turns a null replyContent into the text "null", so set the content before
        // building the map.
        map.put("replyContent", "" + replyContent);
        // The terminalType field is not read; ApiConfig.platformName is sent instead.
        map.put("terminalType", ApiConfig.platformName);
        return map;
    }
}
