/*
 * Plain bean for one pinned viewpoint, whose fields are stored and returned unchanged.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 置顶观点
 */
public class ViewPointTopModel {

    /**
     * Holds 0 until setPostId is called.
     */
    private int postId;
    private String title;
    /** 图标地址 */
    private String icon;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
