/*
 * Plain bean for one circle banner. Its getters and setters store and return each string
 * unchanged, and unset fields read as null.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 圈子顶部的推广图
 */
public class CircleBannerModel {

    /** 点击后的去向类型 */
    private String type;
    /** 图片地址 */
    private String url;
    /** 点击后打开的链接 */
    private String target;
    /**
     * Stored and returned as given, like the other fields, and null until setTitle runs.
     */
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
