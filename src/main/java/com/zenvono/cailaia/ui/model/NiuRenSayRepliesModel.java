/*
 * Holds one reply to a post as plain strings: who wrote it, a portrait link, its text, time and
 * terminal type, plus a second set of member fields prefixed ref, all exposed through getters and
 * setters that store values unchanged.
 */
package com.zenvono.cailaia.ui.model;

public class NiuRenSayRepliesModel {

    /**
     * Fields have package access and start as null; no setter checks or trims its value, so blank
     * and null both pass straight through to whatever reads them.
     */
    String mbrcodeReply;
    String nameReply;
    String portraitUrlReply;
    String refIdReply;
    String refMbrcode;
    String refMbrname;
    String refPortraitUrl;
    String replyContent;
    String replyTime;
    String terminalType;

    public String getMbrcodeReply() {
        return mbrcodeReply;
    }

    public String getNameReply() {
        return nameReply;
    }

    public String getPortraitUrlReply() {
        return portraitUrlReply;
    }

    public String getRefIdReply() {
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

    public void setMbrcodeReply(String mbrcodeReply) {
        this.mbrcodeReply = mbrcodeReply;
    }

    public void setNameReply(String nameReply) {
        this.nameReply = nameReply;
    }

    public void setPortraitUrlReply(String portraitUrlReply) {
        this.portraitUrlReply = portraitUrlReply;
    }

    /**
     * The ref-prefixed values are set independently of the reply's own member fields, so either
     * set may be null while the other is filled.
     */
    public void setRefIdReply(String refIdReply) {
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
