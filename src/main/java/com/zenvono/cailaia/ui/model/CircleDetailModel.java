package com.zenvono.cailaia.ui.model;

import java.util.List;

/**
 * Holder for one post and its replies. The int counters and ids read 0 when never set, so an unset
 * count looks the same as a real zero. Every String reads null until set.
 */
public class CircleDetailModel {

    /**
     * memberType is a String here but an int in AllNiuRenModel.
     */
    private String memberType;
    private String ownerName;
    /**
     * crtTime and postTime are separate Strings, and nothing here keeps them in step or checks
     * their format.
     */
    private String crtTime;
    private String content;
    private int replyTotal;
    private String terminalType;
    private String status;
    private String stockName;
    private int postType;
    private String stockCode;
    /**
     * likeFlag is an int, not a boolean, and this class gives its values no meaning.
     */
    private int likeFlag;
    private String owner;
    private String postTime;
    private int viewTotal;
    private int likeTotal;
    private int idPost;
    private String ownerPortraitUrl;
    private String title;
    /**
     * The list is stored and returned by reference, so changes through the getter or the caller's
     * original list show on both sides. It reads null, not empty, until set.
     */
    private List<CircleDetailModel$RepliesEntity> replies;

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public int getIdPost() {
        return idPost;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPortraitUrl() {
        return ownerPortraitUrl;
    }

    public String getPostTime() {
        return postTime;
    }

    public int getPostType() {
        return postType;
    }

    public List<CircleDetailModel$RepliesEntity> getReplies() {
        return replies;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public String getStatus() {
        return status;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTitle() {
        return title;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setIdPost(int idPost) {
        this.idPost = idPost;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPortraitUrl(String ownerPortraitUrl) {
        this.ownerPortraitUrl = ownerPortraitUrl;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setReplies(List<CircleDetailModel$RepliesEntity> replies) {
        this.replies = replies;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }


}
