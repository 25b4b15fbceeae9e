/*
 * Parses a date string with a caller-supplied SimpleDateFormat pattern in the default locale and
 * time zone.
 */
package com.ralraro.commonframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期字符串转换
 */
public class DateUtils {

    /**
     * 按 format 把字符串解析成日期
     */
    public static Date stringToDate(String dateStr, String format) throws ParseException {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(format).parse(dateStr);
    }
}
