/*
 * Serializable profile of one member: display and nick names, auth title, follower and following
 * counts, follow state, member code and type, mobile, portrait URL, sex and signature. All values
 * are stored exactly as given, and nothing is parsed. The fields are package-private, so classes
 * in the same package can bypass the accessors.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;

public class NiuRenModel implements Serializable{
    String authTitle ;
    String displayName ;//这个是否也是用于显示的名称
    /**
     * Counts are kept as strings, not numbers.
     */
    String followers;// 粉丝
    String follows;// 关注
    String isFollowing ;// 当前登录关注该牛人y表示关注中,n表示没有关注
    String memberCode;
    /**
     * Primitive int, so an unset value reads 0, unlike nickNameModifyFlag.
     */
    int memberType ;
    String mobile;
    String nickName;
    /**
     * Boxed Integer, so it stays null until set. Unboxing an unset value into an int throws
     * NullPointerException.
     */
    Integer nickNameModifyFlag;
    String portraitUrl;
    String sex;
    String signature ;// 个性签名

    public String getAuthTitle() {
        return authTitle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFollowers() {
        return followers;
    }

    public String getFollows() {
        return follows;
    }

    /**
     * Returns the stored y/n string unchanged; no boolean is derived here.
     */
    public String getIsFollowing() {
        return isFollowing;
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

    public String getNickName() {
        return nickName;
    }

    public Integer getNickNameModifyFlag() {
        return nickNameModifyFlag;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameModifyFlag(Integer nickNameModifyFlag) {
        this.nickNameModifyFlag = nickNameModifyFlag;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
