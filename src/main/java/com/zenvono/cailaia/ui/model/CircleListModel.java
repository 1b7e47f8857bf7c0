/*
 * Holds one post and its replies as a mutable data object, with the same fields as
 * CircleDetailModel. It is still an unrelated type, so one cannot be passed where the other is
 * expected. Each setter stores its argument unchanged and each getter returns it. Unset fields
 * keep Java defaults: null for objects and 0 for ints.
 */
package com.zenvono.cailaia.ui.model;

import java.util.List;

public class CircleListModel {

    /**
     * memberType is a String, unlike the int field of the same name in AllNiuRenModel, so values
     * exchanged between them need explicit conversion.
     */
    private String memberType;
    private String ownerName;
    /**
     * crtTime and postTime are plain strings that are never parsed or compared here, so their
     * format and order are whatever the caller set.
     */
    private String crtTime;
    private String content;
    /**
     * replyTotal is independent of the replies list. A model can report replyTotal 12 while
     * holding 3 entries, and setReplies does not change the count.
     */
    private int replyTotal;
    private String terminalType;
    private String status;
    private String stockName;
    private int postType;
    private String stockCode;
    /**
     * likeFlag and likeTotal are separate ints, and neither setter touches the other field.
     */
    private int likeFlag;
    private String owner;
    private String postTime;
    /**
     * As primitives, viewTotal, likeTotal, idPost and the other ints read 0 when never set, which
     * cannot be told apart from a real 0.
     */
    private int viewTotal;
    private int likeTotal;
    private int idPost;
    private String ownerPortraitUrl;
    private String title;
    /**
     * replies defaults to null rather than an empty list, so callers iterating it must guard
     * against null.
     */
    private List<RepliesEntity> replies;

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

    /**
     * Hands back the same list object that is stored, so adding or removing entries through the
     * result changes this model's replies.
     */
    public List<RepliesEntity> getReplies() {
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

    /**
     * Stores the given list reference without copying it. A later change to that list through any
     * reference is seen here, and null is stored as is.
     */
    public void setReplies(List<RepliesEntity> replies) {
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

    /**
     * One reply entry, declared separately from CircleDetailModel.RepliesEntity. Lists of the two
     * types are not interchangeable, even though the fields are the same.
     */
    public static class RepliesEntity {

        /**
         * The ref-prefixed fields and the reply author's fields (mbrcodeReply, nameReply,
         * portraitUrlReply) are filled independently, so one group may be null while the other has
         * values.
         */
        private String refMbrcode;
        private String mbrcodeReply;
        private String memberTypeReply;
        private String portraitUrlReply;
        private String refPortraitUrl;
        private int idPostReply;
        private String terminalType;
        private String nameReply;
        private String refMbrname;
        private String replyTime;
        private String replyContent;
        /**
         * idPosts, idPostReply and refIdReply default to 0, and nothing checks idPosts against the
         * enclosing model's idPost.
         */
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

        /**
         * Keeps the text exactly as passed, with no trimming, escaping or length check.
         */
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
}
