/*
 * Holds one post as plain strings: its text and title, its author and portrait link, the stock it
 * refers to, its like, reply and view counters, and the list of replies under it. Each field is
 * read and written through a matching getter and setter with no checks or conversion.
 */
package com.zenvono.cailaia.ui.model;

import java.util.List;

public class NiuRenSayModel {

    /**
     * Fields have package access, so other classes in this package can read or assign them
     * directly without going through the setters; every field is null until assigned.
     */
    String content;
    String idPost;
    String likeFlag;
    /**
     * The like, reply and view totals are kept as strings, so any arithmetic or sorting on them
     * needs parsing first, and a blank or non-numeric value has to be handled by the caller.
     */
    String likeTotal;
    String owner;
    String ownerName;
    String ownerPortraitUrl;
    String postTime;
    String postType;
    /**
     * replyTotal is a separate string, and nothing here keeps it equal to the size of this list.
     */
    List<NiuRenSayRepliesModel> replies;
    String replyTotal;
    String stockCode;
    String stockName;
    String terminalType;
    String title;
    String viewTotal;

    public String getContent() {
        return content;
    }

    public String getIdPost() {
        return idPost;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public String getLikeTotal() {
        return likeTotal;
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

    public String getPostType() {
        return postType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * model; it is null if never set.
     */
    public List<NiuRenSayRepliesModel> getReplies() {
        return replies;
    }

    public String getReplyTotal() {
        return replyTotal;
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

    public String getViewTotal() {
        return viewTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdPost(String idPost) {
        this.idPost = idPost;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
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

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setReplies(List<NiuRenSayRepliesModel> replies) {
        this.replies = replies;
    }

    public void setReplyTotal(String replyTotal) {
        this.replyTotal = replyTotal;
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

    public void setViewTotal(String viewTotal) {
        this.viewTotal = viewTotal;
    }
}
