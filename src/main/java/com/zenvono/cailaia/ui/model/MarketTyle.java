package com.zenvono.cailaia.ui.model;

/**
 * 行情详情标题分类
 *
 */
public enum  MarketTyle {
    /**
     * Declaration order fixes each title's ordinal, so add new values with care.
     */
    COMM ,//行情

    NEWS ,//新闻

    ANNOUNCE_MENT,//公告

    F10//个股信息
}
