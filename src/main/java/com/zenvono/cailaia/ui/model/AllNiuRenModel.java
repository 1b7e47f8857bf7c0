/*
 * Holds one member's display values as plain fields. Each setter stores its argument unchanged and
 * each getter returns what was stored, with no validation or conversion.
 */
package com.zenvono.cailaia.ui.model;

public class AllNiuRenModel {

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly and bypass the setters. memberType is a primitive int that defaults to 0, so an
     * unset value reads the same as an explicit 0.
     */
    int memberType;
    String authTitle;
    String memberName;
    String memberCode;
    String personalSign;
    String portraitUrl;

    public String getAuthTitle() {
        return authTitle;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
