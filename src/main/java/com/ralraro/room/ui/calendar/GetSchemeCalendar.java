/*
 * Builds the marked days fed to the calendar view: the first method fills a new Calendar with
 * date, mark colour and mark text, and the second calls it and then attaches one LeaveBean to the
 * same object.
 */
package com.ralraro.room.ui.calendar;

import com.haibin.calendarview.Calendar;
import com.ralraro.commonframe.bean.LeaveBean;

/**
 * 生成日历上带标记（文字与颜色）的某一天，作 CalendarView.setSchemeDate 的值；
 * 键用其 toString()（yyyyMMdd）
 */
public class GetSchemeCalendar {

    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 同上，并带上这一天的排班/请假数据
     */
    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text, LeaveBean bean) {
        Calendar calendar = getSchemeCalendar(year, month, day, color, text);
        calendar.setLeaveBean(bean);
        return calendar;
    }
}
