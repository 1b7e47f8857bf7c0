/*
 * Holds one post of a list as plain properties: each getter returns the field its setter last
 * stored, and no method checks, converts or links values. The int counters and flags start at 0
 * and every String field starts as null until set, so callers reading a fresh instance must allow
 * for null text. Counts such as likeTotal, replyTotal and viewTotal are stored as given and are
 * not kept in step with likeFlag or with each other.
 */
package com.zenvono.cailaia.ui.model;

public class ViewPointListModel {
    private String content;
    private String crtTime;
    private int idPost;
    /**
     * Stored apart from likeTotal: setting this flag leaves the total unchanged, so a caller that
     * toggles the flag has to adjust likeTotal itself.
     */
    private int likeFlag;
    private int likeTotal;
    private String memberType;
    private String memberTypeReply;
    private String owner;
    private String ownerName;
    private String ownerPortraitUrl;
    /**
     * Both crtTime and postTime stay as raw strings; nothing here parses or compares them, so any
     * ordering by time has to be done by the caller.
     */
    private String postTime;
    private int postType;
    private int replyTotal;
    /**
     * Status is a String here, unlike the int status fields of other models in this package, so
     * compare it with equals rather than ==.
     */
    private String status;
    private String stockCode;
    private String stockName;
    private String terminalType;
    private String title;
    private int viewTotal;

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    /**
     * idPost has the same int type as the idPost field of the circle detail and reply request
     * models, so it can be passed to their setters without conversion.
     */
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

    public String getMemberTypeReply() {
        return memberTypeReply;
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

    public void setMemberTypeReply(String memberTypeReply) {
        this.memberTypeReply = memberTypeReply;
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
