/*
 * Carries the profile data for a member registration and flattens it into an ordered map with
 * eleven keys. The fields are public and also reachable through getters and setters. The
 * three-argument constructor fills only name, password and mobile, leaving the rest null and sex
 * at 0. toMap copies strings as they are, writes sex as decimal text, and setSign discards its
 * argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class MemberRegisterModel extends BaseRequestModel {
    public String city, memberName, mobile, nativePlace, nickName, password, personalSign, portraitUrl;
    public String province;
    public int sex;
    public String signupChannel;

    /**
     * Leaves every field at its default, so toMap would then send null for every string key and
     * "0" for sex.
     */
    public MemberRegisterModel(){}

    public MemberRegisterModel(String memberName, String password, String mobile) {
        this.memberName = memberName;
        this.password = password;
        this.mobile = mobile;
    }

    public String getCity() {
        return this.city;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNativePlace() {
        return this.nativePlace;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPersonalSign() {
        return this.personalSign;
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

    public String getSignupChannel() {
        return this.signupChannel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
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

    public void setSignupChannel(String signupChannel) {
        this.signupChannel = signupChannel;
    }

    /**
     * Builds a new map on each call in the put order below; null fields are kept as null values,
     * and no field is checked for content.
     */
    public LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("memberName", this.memberName);
        map.put("nickName", this.nickName);
        map.put("portraitUrl", this.portraitUrl);
        map.put("password", this.password);
        map.put("mobile", this.mobile);
        map.put("signupChannel", this.signupChannel);
        // Concatenation turns sex into text, so 1 gives "1"; a sex that was never set sends "0".
        map.put("sex", "" + this.sex);
        map.put("province", this.province);
        map.put("city", this.city);
        map.put("nativePlace", this.nativePlace);
        map.put("personalSign", this.personalSign);
        return map;
    }
}
