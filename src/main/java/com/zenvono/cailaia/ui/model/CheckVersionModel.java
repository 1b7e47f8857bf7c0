/*
 * Plain bean holding the latest-version details. Each getter returns its field as set, with no
 * checks, so unset strings and the contents list stay null and the numbers stay 0.
 */
package com.zenvono.cailaia.ui.model;

import java.util.List;

/**
 * 最新版本信息
 */
public class CheckVersionModel {

    /** 版本名 */
    private String version;
    /**
     * Holds 0 until set. This class does not compare it with any installed build.
     */
    private int versionCode;
    /** 1 可选更新，2 强制更新 */
    private int flag;
    /** 下载地址 */
    private String url;
    /** 安装包大小 */
    private String size;
    /** 更新内容，每项一行 */
    private List<String> contents;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Any int is accepted; values other than 1 and 2 are not rejected here.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }
}
