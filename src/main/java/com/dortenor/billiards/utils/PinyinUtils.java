package com.dortenor.billiards.utils;

import android.text.TextUtils;

/**
 * Index letters for the city list.
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of a city's pinyin. The list's two placeholder rows carry
     * pinyin "0" (定位) and "1" (热门) and get those names; anything else that doesn't start with a
     * letter gives "#".
     */
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        } else if (c == '0') {
            return "定位";
        } else if (c == '1') {
            return "热门";
        }
        return "#";
    }
}
