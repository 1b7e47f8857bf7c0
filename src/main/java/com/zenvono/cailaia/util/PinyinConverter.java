/*
 * Turns Chinese text into lowercase pinyin without tones, for sorting friends by their first
 * letter. One output format is set in the private constructor and only read after that. The single
 * instance is created when the class loads, so every caller shares that format.
 */
package com.zenvono.cailaia.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（好友按拼音首字母排序）
 */
public class PinyinConverter {

    private static final PinyinConverter instance = new PinyinConverter();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinConverter() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinConverter getInstance() {
        return instance;
    }

    /**
     * 每个汉字换成其（第一个）读音的拼音，其他字符保持不变，如"张三a"为"zhangsana"
     */
    public String toPinyin(String text) {
        // text must not be null, because toCharArray would throw a NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // pinyin4j returns null for a character that is not a Chinese character, and the
                // code below then keeps that character as it is.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            // A character with several readings gets only the first reading pinyin4j lists, so
            // sorting can differ from how the name is actually said.
            sb.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
        }
        return sb.toString();
    }
}
