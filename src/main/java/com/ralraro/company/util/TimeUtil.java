/*
 * Static helpers that read the current time from Calendar in the default time zone, format and
 * parse dates with SimpleDateFormat patterns, and compare two timestamp strings. They also turn a
 * "yyyy-MM-dd HH:mm:ss" timestamp into a relative label. formatSomeAgo is the chained path:
 * parseCalendar pulls the fields out with a regex and converts them through toInt, then a label is
 * picked by the distance from now. Every method that formats or parses builds its own
 * SimpleDateFormat, so no instance of that non-thread-safe class is shared. The only shared state
 * is a compiled Pattern, which is immutable.
 */
package com.ralraro.company.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {
    public static String getNowYear() {//获取现在年
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    /**
     * Calendar.MONTH is zero based, so 1 is added before padding; May gives 4+1=5, which becomes
     * "05".
     */
    public static String getNowMonth() {//获取现在月
        String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        return month;
    }

    public static String getNowDay() {//获取现在几号
        String day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        return day;
    }

    /**
     * HOUR_OF_DAY is the 24-hour field, so 3 pm yields "15" and 3 am yields "03".
     */
    public static String getNowHour() {//获取现在小时
        String hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + "";
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        return hour;
    }

    public static String getNowMin() {//获取现在几分
        String min = Calendar.getInstance().get(Calendar.MINUTE) + "";
        if (min.length() == 1) {
            min = "0" + min;
        }
        return min;
    }

    public static String getNowSecond() {//获取现在几秒
        String second = Calendar.getInstance().get(Calendar.SECOND) + "";
        if (second.length() == 1) {
            second = "0" + second;
        }
        return second;
    }

    //将时间date按照pattern进行格式化
    public static String getTime(Date date, String pattern) {
        // The formatter uses the default locale and time zone. An invalid pattern makes the
        // constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    //将时间calendar按照pattern进行格式化
    public static String getTime(Calendar calendar, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The epoch milliseconds are passed as a Long, which DateFormat accepts as a Number. The
        // calendar's own time zone is not carried over; the formatter's default zone is used.
        return sdf.format(calendar.getTimeInMillis());
    }

    /**
     * 将指定格式时间字符串装换为Calendar对象
     *
     * @param dateStr
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static Calendar strToCalendar(String dateStr, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // parse reads from the start of the text and may stop before its end, so trailing
        // characters are ignored. Text that does not match from the start throws ParseException to
        // the caller. The formatter is lenient by default, so out-of-range fields such as month 13
        // roll over instead of failing.
        Date date = sdf.parse(dateStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * 将指定格式时间字符串装换为Date对象
     *
     * @param dateStr
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static Date strToDate(String dateStr, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = sdf.parse(dateStr);
        return date;
    }

    public static String getNowTime() {//获取现在时间字符串  如2015-06-01 12:00:00
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        return format.format(calendar.getTime());
    }

    public static String getNowTime1() {//获取现在日期字符串  如2015-06-01
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        return format.format(calendar.getTime());
    }

    public static boolean compareTime(String endTime, String startTime) {//判断结束时间是否大于开始时间
        // Stays false unless the first argument is strictly later than the second. Equal times, or
        // either string failing to parse, also give false.
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
        Date now;
        try {
            now = sdf.parse(endTime);
            Date end = sdf.parse(startTime);
            if (now.getTime() > end.getTime()) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;
    }

    public static String getMonth(int month) {//将月份从1开始改为01 02等
        // Example: 3 becomes "03" and 12 stays "12".
        return month < 10 ? "0" + month : month + "";
    }


    /**
     * 判断消息发送时间状况
     *
     * @param source 标准时间格式必须是：2014-04-12 10:25:16 否则返回原始字符串
     */
    public static String formatSomeAgo(String source) {
        // Null gives an empty string. Text with no matching timestamp is returned unchanged.
        if (source == null) return "";
        final Calendar c = parseCalendar(source);
        if (c == null)
            return source;

        Calendar now = Calendar.getInstance();
        // span is how long ago the timestamp was, in milliseconds. A future timestamp gives a
        // negative span and so falls into the first case.
        long span = now.getTimeInMillis() - c.getTimeInMillis();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (span < (60 * 1000)) {
            source = "刚刚";
        } else if (span >= (60 * 1000) && span < (60 * 60 * 1000)) {
            // Minutes are truncated: a span of 150000 ms gives 150000/60/1000 = 2.
            long min = span / 60 / 1000;
            source = String.format("%s分钟前", min);
        } else {
            // Moves now to midnight today. A time at least an hour old but after that midnight is
            // shown as a clock time such as 09:05.
            now.set(year, month, day, 0, 0, 0);
            if (c.getTimeInMillis() >= now.getTimeInMillis()) {
                source = new SimpleDateFormat("HH:mm").format(c.getTime());
            } else {
                // On the 1st of a month, day - 1 is 0, which the lenient Calendar rolls back to
                // the last day of the previous month, so this is still midnight yesterday.
                now.set(year, month, day - 1, 0, 0, 0);
                if (c.getTimeInMillis() >= now.getTimeInMillis()) {
                    source = "昨天";
                } else if (span < (1000 * 60 * 60 * 24 * 7)) {
                    // Reached only for times before yesterday. Days are truncated, so a span of
                    // 2.9 days shows 2.
                    long day1 = span / 24 / 60 / 60 / 1000;
                    source = String.format("%s天前", day1);
                } else if (span < (1000L * 60 * 60 * 24 * 30 * 12)) {
                    source = new SimpleDateFormat("MM月dd日").format(c.getTime());
                } else {
                    source = new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
                }
            }
        }
        return source;
    }


    /**
     * Requires a four-digit year and two-digit month, day, hour, minute and second, with
     * whitespace between date and time. find() lets the match sit anywhere inside a longer string.
     */
    private static final Pattern UniversalDatePattern
            = Pattern.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");

    private static Calendar parseCalendar(String source) {
        Matcher mather = UniversalDatePattern.matcher(source);
        if (mather.find()) {
            // Every group is required by the pattern, so a successful find yields all six. The
            // month is reduced by one because Calendar months are zero based. Fields not set here,
            // such as milliseconds, keep the current time's values, and impossible values like day
            // 40 roll over leniently.
            Calendar c = Calendar.getInstance();
            c.set(mather.group(1) == null ? 0 : toInt(mather.group(1)),//year
                    mather.group(2) == null ? 0 : toInt(mather.group(2)) - 1,//month
                    mather.group(3) == null ? 0 : toInt(mather.group(3)),//day
                    mather.group(4) == null ? 0 : toInt(mather.group(4)),//hour
                    mather.group(5) == null ? 0 : toInt(mather.group(5)),//minute
                    mather.group(6) == null ? 0 : toInt(mather.group(6)));//second
            return c;
        }
        return null;
    }


    /**
     * Null gives 0. Anything else is parsed from its toString with 0 as the fallback, so "07"
     * gives 7 and "abc" gives 0.
     */
    public static int toInt(Object obj) {
        if (obj == null) return 0;
        return toInt(obj.toString(), 0);
    }

    /**
     * String转int
     *
     * @param str          String
     * @param defaultValue int
     * @return int
     */
    public static int toInt(String str, int defaultValue) {
        try {
            // Integer.parseInt accepts an optional sign but no spaces or decimal point, so " 5" or
            // "5.0" falls through to defaultValue after the failure is logged.
            return Integer.parseInt(str);
        } catch (Exception e) {
            Log.d("oschina", e.getMessage());
        }
        return defaultValue;
    }


    public static String currentTimeMillisToString(String formatStr) {
        long curTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date(curTimeMillis);
        return sdf.format(date);
    }
}
