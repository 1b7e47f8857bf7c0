/*
 * Discards every message: log has an empty body, so the warning and info helpers do nothing.
 */
package com.zenvono.cailaia.util;

/**
 * 日志工具类
 */
public class Logger {
    public static void logWarning(String message) {
        log(message, 2);
    }

    public static void logInfo(String message) {
        log(message, 2);
    }

    // 日志输出已关闭
    public static void log(String msg, int priority) {
    }
}
