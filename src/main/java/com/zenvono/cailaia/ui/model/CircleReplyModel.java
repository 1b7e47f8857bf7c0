/*
 * Holds two int ids with plain accessors. Both read 0 until set, and nothing checks their sign or
 * relation.
 */
package com.zenvono.cailaia.ui.model;

public class CircleReplyModel {

    private int idPost;
    private int idPostReply;

    public int getIdPost() {
        return idPost;
    }

    public int getIdPostReply() {
        return idPostReply;
    }

    public void setIdPost(int idPost) {
        this.idPost = idPost;
    }

    public void setIdPostReply(int idPostReply) {
        this.idPostReply = idPostReply;
    }
}
