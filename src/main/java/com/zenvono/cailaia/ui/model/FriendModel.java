/*
 * Serializable holder for one member entry: code, name, numeric type, portrait URL and a
 * sortLetters string, with plain getters and setters.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class FriendModel implements Serializable {

    private String memberCode;
    private String memberName;
    private int memberType;
    private String portraitUrl;
    private String sortLetters;

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSortLetters() {
        return sortLetters;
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

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Lists name, sortLetters, portrait URL and code, but not memberType.
     */
    @Override
    public String toString() {
        return "FriendModel{" +
                "memberName='" + memberName + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", memberCode='" + memberCode + '\'' +
                '}';
    }
}
