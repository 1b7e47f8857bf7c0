/*
 * Serializable bean for one stock news item or notice, so it can travel as an Intent extra. Each
 * accessor stores or returns its string field unchanged.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;

/**
 * 个股新闻、公告
 */
public class StockNews implements Serializable {

    private String id;
    private String title;
    private String content;
    /** 来源 */
    private String media;
    /** 日期，yyyy-MM-dd HH:mm:ss */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getDate() {
        return date;
    }

    /**
     * The string is stored as given; nothing here checks it against the documented pattern.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
