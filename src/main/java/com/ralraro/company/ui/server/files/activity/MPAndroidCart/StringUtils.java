/*
 * Formats doubles as text with at most a given number of decimals, no digit grouping and no
 * trailing fractional zeros; the boxed overload returns a fallback string for null.
 */
package com.ralraro.company.ui.server.files.activity.MPAndroidCart;

import java.text.NumberFormat;

public class StringUtils {

    /**
     * Double类型转化为String类型
     * 智能去除后面没有的0
     *
     * @param d      原数据
     * @param number 保留位数
     */
    public static String double2String(double d, int number) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(number);
        nf.setGroupingUsed(false);
        // Uses the default locale and rounds to number digits, so 3.14159 with 2 gives 3.14.
        String s = nf.format(d);
        //可以返回的字符串是去除了后边的0   但是整数位的0是不去除的
        if (s.contains(".")) {
            String s1 = s.split("\\.")[0];
            String s2 = s.split("\\.")[1];
            int len = s2.length();
            for (int i = len; i > 0; i--) {
                String temp = s2.substring(i - 1, i);
                if (!temp.equals("0")) {
                    return s1 + "." + s2.substring(0, i);
                }
            }
            return s1;
        } else {
            return s;
        }
    }

    /**
     * Double类型转化为String类型
     * 智能去除后面没有的0
     * 可解决d = null 的问题
     *
     * @param d      原数据
     * @param end    为null时返回值
     * @param number 保留位数
     */
    public static String double2String(Double d, int number, String end) {
        if (d == null) {
            return end;
        }
        return double2String(d.doubleValue(), number);

    }
}
