/*
 * Converts small integers to Chinese numerals and weekday indexes to Chinese weekday characters by
 * indexing two fixed tables.
 */
package com.ralraro.room.util;

/**
 * 数字转中文
 */
public class NumberChangeUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 0~99 转中文数字，如 1 为 "一"，10 为 "十"，12 为 "十二"，21 为 "二十一"；其它数原样返回
     */
    public static String numberToChinese(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        // A tens digit of 1 is left unwritten and a zero units digit is dropped: 15 gives 十五, 20
        // gives 二十, 99 gives 九十九.
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }

    /**
     * 星期几转中文，0 为星期日，1~6 为星期一到星期六，如 0 为 "日"，3 为 "三"
     */
    public static String weekToChinese(int week) {
        if (week < 0 || week >= WEEKS.length) {
            return "";
        }
        return WEEKS[week];
    }
}
