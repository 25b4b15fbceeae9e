/*
 * Blank-text check that accepts null. trim removes leading and trailing whitespace before the
 * length is tested.
 */
package com.ralraro.commonframe.lib.funsdk.support.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isStringNULL(String str) {
        return str == null || str.trim().length() == 0;
    }
}
