/** Stand-in for the Calendar day bean of the CalendarView library (not served by any registry here; this app's copy also carries the duty LeaveBean of a day): year, month (1-12), day, week day (0 = Sunday), the scheme mark (text, colour) and the lunar date worked out with ICU's ChineseCalendar; toString() is yyyyMMdd. */
package com.haibin.calendarview;

import com.ralraro.commonframe.bean.LeaveBean;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private LeaveBean leaveBean;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Day of the week, 0 = Sunday to 6 = Saturday. */
    public int getWeek() {
        return week;
    }

    void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    public LeaveBean getLeaveBean() {
        return leaveBean;
    }

    public void setLeaveBean(LeaveBean leaveBean) {
        this.leaveBean = leaveBean;
    }

    /** Copies the mark of a scheme day (text, colour, schemes and LeaveBean) onto this day. */
    void mergeScheme(Calendar from) {
        scheme = from == null ? null : from.scheme;
        schemeColor = from == null ? 0 : from.schemeColor;
        schemes = from == null ? null : from.schemes;
        leaveBean = from == null ? null : from.leaveBean;
    }

    private android.icu.util.ChineseCalendar toChinese() {
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar();
        chinese.setTimeInMillis(solar.getTimeInMillis());
        return chinese;
    }

    /** The lunar date of this day as a Calendar: year (the solar year in which that lunar year began), month 1-12, day. */
    public Calendar getLunarCalendar() {
        android.icu.util.ChineseCalendar chinese = toChinese();
        Calendar lunar = new Calendar();
        lunar.setYear(chinese.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637);
        lunar.setMonth(chinese.get(android.icu.util.ChineseCalendar.MONTH) + 1);
        lunar.setDay(chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH));
        return lunar;
    }

    /** Lunar text of this day: the month name on the first day of a lunar month (e.g. 正月, 闰四月), else the day (e.g. 初八, 廿三). */
    public String getLunar() {
        // This text is worked out from ICU's ChineseCalendar on every call; the library's Calendar
        // returns a lunar text that its own code stored when it built the day.
        android.icu.util.ChineseCalendar chinese = toChinese();
        int lunarMonth = chinese.get(android.icu.util.ChineseCalendar.MONTH);
        int lunarDay = chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth];
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return LUNAR_DAY_TENS[lunarDay / 10] + NUMBERS[lunarDay % 10];
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One extra mark of a day: a colour and a text. */
    public static class Scheme {
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }
    }
}
