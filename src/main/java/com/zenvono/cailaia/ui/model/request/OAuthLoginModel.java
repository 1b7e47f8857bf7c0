/*
 * Holds the profile of a user signing in through an OAuth provider and flattens it into a
 * seven-key ordered map. It can be filled through setters, a seven-argument constructor, or a
 * JSONObject whose keys are mapped onto the fields. toMap sends the two int fields, authType and
 * sex, as decimal text, and setSign discards its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAuth登陆模型
 */
public class OAuthLoginModel extends BaseRequestModel {
    public int authType;
    public String city;
    public String memberName;
    public String nickName;
    public String portraitUrl;
    public String province;
    public int sex;

    public OAuthLoginModel(){
    }

    public OAuthLoginModel(int authType, String memberName, String nickName, String portraitUrl, int sex, String province, String city) {
        this.authType = authType;
        this.memberName = memberName;
        this.nickName = nickName;
        this.portraitUrl = portraitUrl;
        this.sex = sex;
        this.province = province;
        this.city = city;
    }

    /**
     * Reads the keys in the order authType, unionid, nickname, headimgurl, sex, province, city,
     * mapping unionid to memberName, nickname to nickName and headimgurl to portraitUrl. getInt
     * and getString throw on a missing key, so fields read before the failure keep their values
     * and later ones stay at their defaults; a missing "sex", for example, leaves sex at 0 and
     * province and city null. The exception is only printed, so construction still completes.
     */
    public OAuthLoginModel(JSONObject object) {
        try {
            this.authType = object.getInt("authType");
            this.memberName = object.getString("unionid");
            this.nickName = object.getString("nickname");
            this.portraitUrl = object.getString("headimgurl");
            this.sex = object.getInt("sex");
            this.province = object.getString("province");
            this.city = object.getString("city");
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getAuthType() {
        return this.authType;
    }

    public String getCity() {
        return this.city;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPortraitUrl() {
        return this.portraitUrl;
    }

    public String getProvince() {
        return this.province;
    }

    public int getSex() {
        return this.sex;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {

    }

    /**
     * Builds a new map on each call, with keys in the put order below and int fields turned into
     * text, so authType 1 becomes "1".
     */
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("authType", "" + this.authType);
        map.put("memberName", this.memberName);
        map.put("nickName", this.nickName);
        map.put("portraitUrl", this.portraitUrl);
        map.put("sex", "" + this.sex);
        map.put("province", this.province);
        map.put("city", this.city);
        return map;
    }
}
