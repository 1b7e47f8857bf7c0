/*
 * Turns millisecond timestamps into display strings using fixed-pattern SimpleDateFormat instances
 * in the CHINA locale, shared as static fields. The Object-taking methods read their argument
 * through AppUtils.toSafeString and Long.valueOf. All except formatRelativeDate return an empty
 * string for 0. formatRelativeDate counts days against the coming midnight and passes the count to
 * formatDayOffset for a today, yesterday or month-day label.
 */
package com.zenvono.cailaia.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期转化工具类
 */
public class DateFormatUtils {
    // 完整
    private static final SimpleDateFormat fullTimeFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.CHINA);
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat(
            "yyyyMMdd", Locale.CHINA);
    // 时间 年-月-日 时:分:秒
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    // 中文日期格式
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日", Locale.CHINA);

    // 年/月/日 时:分:秒
    private static SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat(
            "yyyy/M/d H:mm:ss", Locale.CHINA);

    // 年-月-日 时:分
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.CHINA);

    // 日期
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINA);

    // 完整
    private static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat(
            "yyyyMMdd HH:mm:ss", Locale.CHINA);

    private static final SimpleDateFormat chineseMonthDayTimeFormat = new SimpleDateFormat(
            "MM月dd日 HH:mm", Locale.CHINA);

    private static final SimpleDateFormat chineseMonthDayHourMinFormat = new SimpleDateFormat(
            "MM月dd日 HH时mm分", Locale.CHINA);

    private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
            "MM-dd HH:mm", Locale.CHINA);
    // 时间
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm", Locale.CHINA);

    /**
     * Offset 0 gives the today label and -1 the yesterday label, each with HH:mm. Any other
     * offset, past or future, uses the MM月dd日 HH:mm form.
     */
    private static String formatDayOffset(int dayOffset, long timestamp) {
        switch (dayOffset) {
            case 0:
                return "今天  " + formatTime(timestamp);
            case -1:
                return "昨天  " + formatTime(timestamp);
            default:
                return formatMonthDayTime(timestamp);
        }
    }

    // 转化日期 yyyy-mm-dd
    public static String formatDate(Object date) {
        // Long.valueOf throws NumberFormatException when the converted text is not a plain
        // integer.
        long timestamp = Long.valueOf(AppUtils.toSafeString(date));

        if (timestamp == 0)
            return "";

        // DateFormat.format accepts a Number and reads it as epoch milliseconds.
        return dateFormat.format(timestamp);
    }

    public static String formatCompactDate(Date date) {
        return compactDateFormat.format(date);
    }

    public static String formatMonthDayTime(Object date) {
        long timestamp = Long.valueOf(AppUtils.toSafeString(date));

        if (timestamp == 0)
            return "";

        return chineseMonthDayTimeFormat.format(timestamp);
    }

    // 转化时间 hh:mm
    public static String formatTime(Object date) {
        long timestamp = Long.valueOf(AppUtils.toSafeString(date));

        if (timestamp == 0)
            return "";

        return timeFormat.format(timestamp);
    }

    public static String formatDateTime(Object date) {
        long timestamp = Long.valueOf(AppUtils.toSafeString(date));

        if (timestamp == 0)
            return "";

        return compactDateTimeFormat.format(timestamp);
    }

    // 相对时间
    public static String formatRelativeDate(Object date) {
        GregorianCalendar todayCalendar = new GregorianCalendar();

        Calendar thatDayCalendar = Calendar.getInstance();
        // Sets the calendar to tomorrow at 00:00:00. A lenient Calendar rolls the raised day into
        // the next month or year.
        thatDayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        thatDayCalendar
                .set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        thatDayCalendar.set(Calendar.DAY_OF_MONTH,
                todayCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        thatDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        thatDayCalendar.set(Calendar.MINUTE, 0);
        thatDayCalendar.set(Calendar.SECOND, 0);

        long thatTime = Long.valueOf(AppUtils.toSafeString(date));
        long diff = thatTime - thatDayCalendar.getTimeInMillis();

        // Division truncates toward zero, so any time earlier today gives 0, and a time 33 hours
        // before that midnight gives -1. Non-negative differences (tomorrow or later) get 1 added,
        // so they never give 0.
        int dayDiff = diff < 0 ? (int) (diff / (1000 * 60 * 60 * 24))
                : (int) (diff / (1000 * 60 * 60 * 24)) + 1;
        return formatDayOffset(dayDiff, thatTime);
    }
}
