/*
 * Checks and formats strings: blank, phone, numeric and code-prefix tests, number parsing with
 * fallbacks, and count and amount formatting with the 万 and 亿 units. parseLongSafe,
 * parseFloatOrDefault, isNumeric and formatAmount catch every exception and return a fallback
 * instead. formatTimeString parses yyyyMMddHHmm text through a per-thread SimpleDateFormat.
 */
package com.zenvono.cailaia.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {
    // 手机号验证
    private static final Pattern phonePattern = Pattern
            .compile("^((13[0-9])|(17[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");

    // 邮箱验证
    private static final Pattern emailPattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    private static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder = new DateTimeFormatThreadLocal();

    private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new DateFormatThreadLocal();

    private static final ThreadLocal<SimpleDateFormat> compactDateTimeFormatHolder = new CompactDateTimeFormatThreadLocal();

    // 判断是否是空
    public static boolean isBlank(String text) {
        if (text == null || "".equals(text))
            return true;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            // Only space, tab, CR and LF count as blank; other Unicode whitespace makes the text
            // non-blank.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }

        return true;
    }


    // 判断是否符合电话号码标准
    public static boolean isPhoneNumber(String phone) {
        if (phone == null || phone.trim().length() == 0)
            return false;

        // Matches 11 digits starting with 13, 17, 15 not followed by 4, or 18 followed by 0 or 5
        // to 9. The untrimmed string is matched, so surrounding spaces fail.
        Matcher matcher = phonePattern.matcher(phone);
        return matcher.matches();
    }

    // 验证股票基金代码是否正确
    public static boolean isValidPlate(String code, String assetClass) {
        boolean valid = true;

        // Prefixes are case-sensitive: SS needs 1A or 1B, and SZ needs 2A, 2C or 399. XBHS accepts
        // any non-blank code, and any other asset class is rejected.
        if (isBlank(assetClass) || isBlank(code)) {
            valid = false;
        } else if ("SS".equals(assetClass)) {
            if (code.startsWith("1A") || code.startsWith("1B")) {
                valid = true;
            } else {
                valid = false;
            }
        } else if ("SZ".equals(assetClass)) {
            if (code.startsWith("2A") || code.startsWith("2C")  || code.startsWith("399")) {
                valid = true;
            } else {
                valid = false;
            }
        } else if("XBHS".equals(assetClass)){
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    public static long parseLongSafe(String value) {
        long lValue = 0;

        try {
            // Null, non-numeric or out-of-range input gives 0, the same as a real zero.
            lValue = Long.parseLong(value);
        } catch (Exception ex) {
        }

        return lValue;
    }

    // 解析浮点数，失败时返回默认值
    public static float parseFloatOrDefault(String value, float defaultValue) {
        float fValue = defaultValue;

        try {
            fValue = (float) Float.valueOf(value);
        } catch (Exception ex) {
        }

        return fValue;
    }

    public static boolean isNumeric(String str) {
        try {
            // Tries int first, then float, so "1.5" and integers too large for an int count as
            // numeric, while null and empty text do not.
            Integer.parseInt(str);
        } catch (Exception ex) {
            try {
                Float.parseFloat(str);
            } catch (Exception ex2) {
                return false;
            }
        }
        return true;
    }

    // 按万、亿换算数量并拼接单位
    public static String formatCountWithUnit(long count, String unit) {
        // Integer division truncates: 25000 with unit x gives "2-万x". Counts below 10000,
        // including negatives, print whole with "-".
        if (10000 <= count && count < 100000000)
            return String.valueOf(count / 10000) + "-"
                    + "\u4e07" + unit;
        else if (100000000 <= count)
            return String.valueOf(count / 100000000) + "-"
                    + "\u4ebf" + unit;
        else
            return String.valueOf(count) + '-' + unit;
    }

    // 将 yyyyMMddHHmm 格式的时间转换为指定格式（仅支持 HH:mm）
    public static String formatTimeString(String time, String format) {
        if (isBlank(time)) {
            return "";
        }

        // Building the pattern first means an invalid format string throws
        // IllegalArgumentException. An unparsable time prints a stack trace and returns "".
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String finalTime = "";

        try {
            Date rawDate = compactDateTimeFormatHolder.get().parse(time);

            // Only "HH:mm" produces output, so text ending in 1530 gives "15:30".
            switch (format) {
                case "HH:mm":
                    finalTime = dateFormat.format(rawDate);
                    break;
                default:
                    finalTime = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalTime;
    }

    // 格式化金额 单位 显示
    public static String formatAmount(String amount, String unit, int type) {
        boolean isNonNegative = true;
        float vAmount = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        String resultText = "0";

        try {
            String pre = "";

            if (!isBlank(amount)) {
                // The sign is split off and the absolute value formatted. A blank amount formats
                // as "0.00" plus unit, while unparsable text keeps "0".
                float flAmount = Float.parseFloat(amount);
                isNonNegative = flAmount >= 0;
                vAmount = Math.abs(flAmount);
            }

            if (!isNonNegative)
                pre += "-";

            switch (type) {
                // 格式化万
                case 0:
                    // Rounds half-even to two places, so -25000 with 元 gives "-2.50万元". Types
                    // other than 0 and 1 give "0".
                    if (vAmount >= 10000 && vAmount < 100000000)
                        resultText = pre + df.format((vAmount / 10000.0f))
                                + "\u4e07" + unit;
                    else if (vAmount >= 100000000)
                        resultText = pre + df.format((vAmount / 100000000.0f))
                                + "\u4ebf" + unit;
                    else
                        resultText = pre + df.format(vAmount) + unit;
                    break;
                // 普通显示
                case 1:
                    resultText = pre + df.format(vAmount) + unit;
                    break;

                default:
                    resultText = "0";
            }
        } catch (Exception ex) {
        }

        return resultText;
    }
}
