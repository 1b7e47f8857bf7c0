/*
 * Serializable data holder for one member: code, numeric type, mobile and mobileMd5 strings,
 * nickname, portrait URL and a follow flag. It carries no logic; each private field has a plain
 * getter and setter, and no value is checked or converted on the way in.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;

public class LookWhoInModel implements Serializable{
    private String memberCode;
    private int memberType;
    private String mobile;
    private String mobileMd5;
    private String nickName;
    private String portraitUrl;
    /**
     * Starts as false and only setIsAttent changes it. Its getter is named isAttent.
     */
    private boolean isAttent = false;

    public boolean isAttent() {
        return isAttent;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileMd5() {
        return mobileMd5;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setIsAttent(boolean isAttent) {
        this.isAttent = isAttent;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileMd5(String mobileMd5) {
        this.mobileMd5 = mobileMd5;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
