package com.zenvono.cailaia.ui.model;

/**
 * The '$' is part of this top-level class's name, so code refers to it as
 * CircleListModel$RepliesEntity. It cannot be put in a CircleDetailModel replies list despite
 * having identical fields.
 */
public class CircleListModel$RepliesEntity {

    /**
     * The ref fields and refIdReply are set one by one, with no rule here that they arrive
     * together.
     */
    private String refMbrcode;
    private String mbrcodeReply;
    private String memberTypeReply;
    private String portraitUrlReply;
    private String refPortraitUrl;
    /**
     * The int ids read 0 until set, so 0 is ambiguous between "unset" and a real id of 0.
     */
    private int idPostReply;
    private String terminalType;
    private String nameReply;
    private String refMbrname;
    private String replyTime;
    private String replyContent;
    private int idPosts;
    private String crtTime;
    private int refIdReply;

    public String getCrtTime() {
        return crtTime;
    }

    public int getIdPostReply() {
        return idPostReply;
    }

    public int getIdPosts() {
        return idPosts;
    }

    public String getMbrcodeReply() {
        return mbrcodeReply;
    }

    public String getMemberTypeReply() {
        return memberTypeReply;
    }

    public String getNameReply() {
        return nameReply;
    }

    public String getPortraitUrlReply() {
        return portraitUrlReply;
    }

    public int getRefIdReply() {
        return refIdReply;
    }

    public String getRefMbrcode() {
        return refMbrcode;
    }

    public String getRefMbrname() {
        return refMbrname;
    }

    public String getRefPortraitUrl() {
        return refPortraitUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setIdPostReply(int idPostReply) {
        this.idPostReply = idPostReply;
    }

    public void setIdPosts(int idPosts) {
        this.idPosts = idPosts;
    }

    public void setMbrcodeReply(String mbrcodeReply) {
        this.mbrcodeReply = mbrcodeReply;
    }

    public void setMemberTypeReply(String memberTypeReply) {
        this.memberTypeReply = memberTypeReply;
    }

    public void setNameReply(String nameReply) {
        this.nameReply = nameReply;
    }

    public void setPortraitUrlReply(String portraitUrlReply) {
        this.portraitUrlReply = portraitUrlReply;
    }

    public void setRefIdReply(int refIdReply) {
        this.refIdReply = refIdReply;
    }

    public void setRefMbrcode(String refMbrcode) {
        this.refMbrcode = refMbrcode;
    }

    public void setRefMbrname(String refMbrname) {
        this.refMbrname = refMbrname;
    }

    public void setRefPortraitUrl(String refPortraitUrl) {
        this.refPortraitUrl = refPortraitUrl;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
